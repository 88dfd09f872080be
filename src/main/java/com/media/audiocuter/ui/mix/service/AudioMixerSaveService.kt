/*
 * Runs the save-progress notification for an audio mix as a foreground service. onCreate registers
 * the notification channel on API 26 and above and prepares one shared builder that opens
 * HomeActivity when tapped. onStartCommand then reads the mixer items and name from the intent
 * extras, posts an indeterminate progress notification under id 1 and promotes the service to the
 * foreground with that same id. The builder must exist before onStartCommand runs, which the
 * platform guarantees by always calling onCreate first.
 */
package com.media.audiocuter.ui.mix.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.mix.engine.AudioMixerItem
import com.media.audiocuter.ui.home.HomeActivity
import com.mp3cutter.mixaudio.musiceditor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioMixerSaveService : Service() {
    private var audioMixerItems: ArrayList<AudioMixerItem>? = null
    private val notificationId = System.currentTimeMillis().toString()
    private lateinit var builder: NotificationCompat.Builder
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Initialises the lateinit builder; onStartCommand reads it, so it must not be moved out of
     * this method.
     */
    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // This channel id must equal the one given to the builder below, or the notification
            // is not shown on API 26 and above.
            val notificationChannel = NotificationChannel("save_audio_mixer_id", "save_audio_mixer_name", importance)
            notificationChannel.description = "This is audio mixer save channel"
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val intent1 = Intent(this, HomeActivity::class.java)
        // NEW_TASK with CLEAR_TASK makes a tap start HomeActivity on a fresh task, dropping any
        // activities already in it.
        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent = PendingIntent.getActivity(this, 0, intent1, 0)
        builder = NotificationCompat.Builder(this, "save_audio_mixer_id")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.save))
            .setContentText(getString(R.string.msg_mixer_saving))
            .setColor(ContextCompat.getColor(this, R.color.md_indigo_900))
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        audioMixerItems = intent?.getParcelableArrayListExtra("audio_mixer_item")
        val audioMixerName = intent?.getStringExtra("audio_mixer_name").toString()
        val notificationManager = NotificationManagerCompat.from(this)
        // With indeterminate set to true the 100 and 0 are ignored and an animated bar is shown.
        // The builder keeps this progress state, so the build at startForeground carries it too,
        // and reusing id 1 there replaces this notification instead of adding a second one.
        notificationManager.notify(
            1, builder.setProgress(100, 0, true).build()
        );
        if (audioMixerItems != null) {
            val s =
                CoroutineScope(Dispatchers.Default).launch {

                }
        }
        startForeground(1, builder.build())
        // If the process is killed, the system does not recreate the service to redeliver the
        // save.
        return START_NOT_STICKY
    }

}

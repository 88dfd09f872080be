/*
 * Handles a broadcast that, when the stored setting is enabled, marks the notification as shown,
 * posts a custom-layout notification whose tap opens HomeActivity, then schedules the next
 * broadcast through notificationSetter at the stored hour and minute. Both lateinit fields must be
 * assigned before onReceive runs. When the setting is disabled, nothing is posted or rescheduled.
 */
package com.media.audiocuter.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import android.app.NotificationChannel
import com.media.audiocuter.ui.home.HomeActivity
import com.mp3cutter.mixaudio.musiceditor.R
import ec.BaseReceiver
import ec.NotificationSetter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import hc.NotificationCase

class NotificationReceive : BaseReceiver() {
    lateinit var notificationCase: NotificationCase
    lateinit var notificationSetter: NotificationSetter

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (this.notificationCase.enabledCase.repository.isEnabled()) {
            this.notificationCase.shownCase.repository.markShown()

            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity at the top of the task
            // instead of stacking a new one.
            val intent = Intent(context, HomeActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )


            // Request code 0 with the same intent makes every posting share one PendingIntent; API
            // 31 and above require an explicit mutability flag, hence FLAG_MUTABLE there.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


            val contentView = RemoteViews(context.packageName, R.layout.notification)
            contentView.setTextViewText(
                R.id.tv_contents,
                this.notificationCase.contentCase.repository.getContent()
            )

            // A second, identical layout instance goes to the expanded view, so collapsed and
            // expanded states show the same text.
            val contentv = RemoteViews(context.packageName, R.layout.notification)
            contentv.setTextViewText(
                R.id.tv_contents,
                this.notificationCase.contentCase.repository.getContent()
            )

            val builder = NotificationCompat.Builder(
                context, "NOTIFICATION_SERVICE_CHANNEL"
            )
            with(builder) {
                // small icon, collapsed and expanded views, default priority, tap action
                setSmallIcon(R.drawable.ic_notification)
                setCustomContentView(contentView)
                setCustomBigContentView(contentv)
                priority = 0
                setContentIntent(pendingIntent)
            }
            // Channels exist only from API 26; creating one with an existing id updates it rather
            // than adding a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name =
                    context.getString(
                        R.string.notification
                    )
                val channel = NotificationChannel("NOTIFICATION_SERVICE_CHANNEL", name, NotificationManager.IMPORTANCE_DEFAULT)
                nm.createNotificationChannel(channel)
                builder.setChannelId("NOTIFICATION_SERVICE_CHANNEL")
            }

            // post the built notification
            val managerCompat = NotificationManagerCompat.from(context)
            // Fixed id 0 replaces any earlier notification from this receiver.
            managerCompat.notify(0, builder.build())

            val setNotification = notificationSetter

            setNotification.schedule(
                context,
                this.notificationCase.hourCase.repository.getHour(), this.notificationCase.minuteCase.repository.getMinute()
            )
        }
    }
}

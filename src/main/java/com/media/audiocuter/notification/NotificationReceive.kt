package com.media.audiocuter.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.google.android.gms.internal.ads.ex
import com.media.audiocuter.ui.home.HomeActivity
import com.mp3cutter.mixaudio.musiceditor.R
import ec.BaseReceiver
import ec.NotificationChannels
import ec.NotificationSetter
import f0.q_2
import f0.u_2
import hc.NotificationCase

class NotificationReceive : BaseReceiver() {
    lateinit var notificationCase: NotificationCase
    lateinit var notificationSetter: NotificationSetter

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Both the notification and the next schedule happen only in this branch, so once
        // disabled, this receiver never reschedules itself.
        if (this.notificationCase.enabledCase.repository.isEnabled()) {
            // Marked shown before the notification is built, so it stays marked even if posting
            // later fails.
            this.notificationCase.shownCase.repository.markShown()

            // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity instead of stacking a new
            // copy.
            val intent = Intent(context, HomeActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )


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

            val contentv = RemoteViews(context.packageName, R.layout.notification)
            contentv.setTextViewText(
                R.id.tv_contents,
                this.notificationCase.contentCase.repository.getContent()
            )

            val builder = q_2(
                context, "NOTIFICATION_SERVICE_CHANNEL"
            )
            with(builder) {
                // small icon, collapsed and expanded views, default priority, tap action
                u.icon = R.drawable.ic_notification
                q = contentView
                r = contentv
                h = 0
                g = pendingIntent
            }
            // Channels exist only from API 26. Re-creating an existing id only updates its name,
            // and the id must match the builder's.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name =
                    context.getString(
                        R.string.notification
                    )
                NotificationChannels.e()
                val channel = ex.a(name)
                nm.createNotificationChannel(channel)
                builder.s = "NOTIFICATION_SERVICE_CHANNEL"
            }

            // post the built notification
            val managerCompat = u_2(context)
            managerCompat.b(builder.a())

            val setNotification = notificationSetter

            // Reschedules on every delivery, using the stored hour and minute.
            setNotification.schedule(
                context,
                this.notificationCase.hourCase.repository.getHour(), this.notificationCase.minuteCase.repository.getMinute()
            )
        }
    }
}

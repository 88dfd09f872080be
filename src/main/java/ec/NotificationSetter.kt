/*
 * Works out the next moment the reminder is due and sets a one-shot wakeup alarm that broadcasts
 * to NotificationReceive.
 */
package ec

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.media.audiocuter.notification.NotificationReceive
import java.util.Calendar

/** Schedules the daily reminder: NotificationReceive at the next hour:minute. */
class NotificationSetter {
    fun schedule(context: Context, hour: Int, minute: Int) {
        val next = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // A time that has already passed today, or is exactly now, moves to tomorrow; at 21:15
            // with 20:00 asked for, the alarm is set for tomorrow at 20:00.
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
        }
        // The same request code and explicit intent on every call give the same PendingIntent, so
        // a new schedule replaces the earlier alarm rather than adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(context, NotificationReceive::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, next.timeInMillis, pendingIntent)
    }
}

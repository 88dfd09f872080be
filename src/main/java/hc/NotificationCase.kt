package hc

import android.content.Context
import com.mp3cutter.mixaudio.musiceditor.R

/** The reminder's cases, each over the reminder's stored settings. */
class NotificationCase(context: Context) {
    class Case(val repository: NotificationRepository)

    private val repository = NotificationRepository(context)
    val enabledCase = Case(repository)
    val shownCase = Case(repository)
    val contentCase = Case(repository)
    val hourCase = Case(repository)
    val minuteCase = Case(repository)
}

/** The reminder's settings: on by default, daily at 20:00, with the time it was last shown. */
class NotificationRepository(private val context: Context) {
    private val prefs = context.getSharedPreferences("notification", Context.MODE_PRIVATE)

    fun isEnabled() = prefs.getBoolean("enabled", true)

    fun markShown() = prefs.edit().putLong("last_shown", System.currentTimeMillis()).apply()

    fun getContent(): String = context.getString(R.string.notification_content)

    fun getHour() = prefs.getInt("hour", 20)

    fun getMinute() = prefs.getInt("minute", 0)
}

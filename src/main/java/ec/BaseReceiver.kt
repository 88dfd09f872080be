package ec

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.media.audiocuter.notification.NotificationReceive
import hc.NotificationCase

/** Base of the app's receivers: hands the reminder receiver its cases and scheduler before it runs. */
open class BaseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (this is NotificationReceive) {
            notificationCase = NotificationCase(context)
            notificationSetter = NotificationSetter()
        }
    }
}

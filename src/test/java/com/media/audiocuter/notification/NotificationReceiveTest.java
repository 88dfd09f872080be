/*
 * Calls the reminder receiver directly and inspects Robolectric's shadow notification and alarm
 * managers. After one onReceive there is exactly one notification, on the named channel and with a
 * content intent, and a new alarm is queued for a later time.
 */
package com.media.audiocuter.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily reminder: its receiver posts the notification and schedules the next one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiveTest {
    @Test
    public void postsTheReminderAndSchedulesTheNextOne() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // the one the program's start set
        alarms.getNextScheduledAlarm();
        // The startup alarm was taken off the shadow's queue just above, so the alarm read below
        // is the one this call sets.
        new NotificationReceive().onReceive(context, new Intent(context, NotificationReceive.class));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, so the receiver posts once per broadcast.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("NOTIFICATION_SERVICE_CHANNEL", notification.getChannelId());
        assertNotNull(notification.contentIntent);

        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertNotNull(next);
        // A trigger time after the current clock means the next reminder is scheduled for later,
        // not fired at once.
        assertTrue(next.triggerAtTime > System.currentTimeMillis());
    }
}

/*
 * Checks the app's start path through the splash and welcome activities, with UserPrefs cleared
 * before every test so each begins as a first run. The first test follows the intents by hand,
 * from splash to welcome to home. It clicks the terms links and the accept button, then reads the
 * reminder alarm the start scheduled. The other two tests set the "terms" flag first: one idles
 * past the splash delay and expects home, the other presses back and expects no start.
 */
package com.media.audiocuter.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.ads.AdConfig;
import app.settings.UserPrefs;

import com.media.audiocuter.notification.NotificationReceive;
import com.media.audiocuter.ui.home.HomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** The start: splash, the welcome screen and its terms on a first run, home after that; the first reminder scheduled. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void firstRun() {
        // commit writes at once, so the cleared state holds before the activity reads it.
        UserPrefs.editor.clear().commit();
    }

    @Test
    public void firstRunAcceptsTheTermsOnTheWelcomeScreenThenGoesHome() {
        // On a first run the welcome intent is already started after setup, with no idling.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent welcome = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.tvPrivacy)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first link opens the terms screen and the second the privacy screen.
        links[0].onClick(activity.findViewById(R.id.tvPrivacy));
        assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(activity.findViewById(R.id.tvPrivacy));
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btnAccept).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Accepting stores terms as true and finishes the welcome screen as home starts.
        assertTrue(activity.isFinishing());
        assertTrue(UserPrefs.prefs.getBoolean("terms", false));

        // the start scheduled the first reminder, at the stored time (20:00 unless changed)
        ShadowAlarmManager.ScheduledAlarm reminder = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        // The alarm's PendingIntent targets NotificationReceive.
        assertEquals(NotificationReceive.class.getName(), shadowOf(reminder.operation).getSavedIntent().getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(reminder.triggerAtTime);
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void laterStartsGoFromTheSplashToHomeWithTheRemoteConfigDefaults() {
        UserPrefs.editor.putBoolean("terms", true).commit();
        // Setting -1 first proves that the 5 asserted below was loaded during the splash, not left
        // from before.
        AdConfig.MAX_RETRIES = -1;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time let the splash's delayed start of home run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // res/xml/remote_config_defaults.xml: rate_main_session_threshold
        assertEquals(5, AdConfig.MAX_RETRIES);
    }

    @Test
    public void backDuringTheSplashOpensNoHome() {
        UserPrefs.editor.putBoolean("terms", true).commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // The activity is destroyed before the clock moves on; a start posted earlier would still
        // show up as the next started activity.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}

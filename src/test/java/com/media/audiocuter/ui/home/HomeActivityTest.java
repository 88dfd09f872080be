/*
 * Robolectric tests for the home screen. Before each test the preferences are cleared, and start()
 * builds HomeActivity and drains the main looper. With storage granted, a tool button starts its
 * screen at once. Without it, the tap requests permission, and the test feeds results to
 * onRequestPermissionsResult: a denial brings up the explain dialog and a grant opens the tool
 * tapped earlier. The rate test launches the program through SplashActivity six times within one
 * test. Any count of starts kept in the preferences therefore carries from launch to launch.
 */
package com.media.audiocuter.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.dialog.RateDialog;
import app.settings.UserPrefs;
import app.ui.permission.PermissionExplainDialog;

import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;
import com.media.audiocuter.ui.mystudio.fragment.MyStudioActivity;
import com.media.audiocuter.ui.welcome.SplashActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Home: each tool button opens its screen once storage may be read; the permission asked and refused; the rate dialog after the counted starts. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Both storage permissions are used to grant access and to fake results, with one entry per
     * permission in each result array.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void freshPrefs() {
        // commit() writes synchronously, so the cleared preferences are in place before the
        // activity reads them.
        UserPrefs.editor.clear().commit();
    }

    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs what the activity posted while starting, before buttons are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void toolButtonsOpenTheirScreensWhenStorageMayBeRead() {
        // Granted before the activity is built, so a tap goes straight to its tool.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        HomeActivity activity = start();

        activity.findViewById(R.id.btn_cut_audio).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the next call sees
        // only later starts.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioHomeActivity.class.getName(), picker.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check.
        assertEquals(100, picker.getIntExtra("mode", 0));

        activity.findViewById(R.id.btn_my_studio).performClick();
        assertEquals(MyStudioActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedStorageExplainsAndGrantedOpensTheToolTapped() {
        HomeActivity activity = start();
        activity.findViewById(R.id.btn_merge_audio).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 101 is the request code the activity is expected to use; the faked results below pass it
        // back.
        assertEquals(101, request.requestCode);
        // Asking for permissions also starts the system request intent; taking it off the queue
        // here leaves the picker intent as the next one later.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // Both permissions denied must bring up the explanation dialog.
        activity.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PermissionExplainDialog.class.getName()));

        // A grant must open the picker for the merge button tapped before the request, so the
        // activity has to remember which tool asked.
        activity.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioHomeActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(200, picker.getIntExtra("mode", 0));
    }

    @Test
    public void theRateDialogOpensOnTheStartAfterTheCountedStartsReachTheThreshold() {
        // Stored before the first launch, so every splash start below sees it.
        UserPrefs.editor.putBoolean("terms", true).commit();
        // res/xml/remote_config_defaults.xml: rate_main_session_threshold 5, so the sixth start
        for (int start = 1; start <= 5; start++) {
            // Each of the first five launches must show no rate dialog; the sixth must show it.
            assertNull(startThroughTheSplash().getSupportFragmentManager().findFragmentByTag(RateDialog.class.getName()));
        }
        assertNotNull(startThroughTheSplash().getSupportFragmentManager().findFragmentByTag(RateDialog.class.getName()));
    }

    /** The program started from the launcher: the splash, then the home it opens. */
    private HomeActivity startThroughTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the paused main looper's clock 3 s so the splash's delayed work runs and starts
        // its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric only records the splash's start intent; building HomeActivity from it
        // launches home as the splash asked.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}

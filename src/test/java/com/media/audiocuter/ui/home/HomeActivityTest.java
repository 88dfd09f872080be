package com.media.audiocuter.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.ads.AdConfig;
import app.dialog.RateDialog;
import app.settings.UserPrefs;
import app.ui.permission.PermissionExplainDialog;

import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;
import com.media.audiocuter.ui.mystudio.fragment.MyStudioActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Home: each tool button opens its screen once storage may be read; the permission asked and refused; the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void freshPrefs() {
        UserPrefs.editor.clear().commit();
    }

    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void toolButtonsOpenTheirScreensWhenStorageMayBeRead() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        HomeActivity activity = start();

        activity.findViewById(R.id.btn_cut_audio).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioHomeActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(100, picker.getIntExtra("mode", 0));

        activity.findViewById(R.id.btn_my_studio).performClick();
        assertEquals(MyStudioActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedStorageExplainsAndGrantedOpensTheToolTapped() {
        HomeActivity activity = start();
        activity.findViewById(R.id.btn_merge_audio).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        activity.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PermissionExplainDialog.class.getName()));

        activity.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioHomeActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(200, picker.getIntExtra("mode", 0));
    }

    @Test
    public void theRateDialogOpensOnceTheCountedOpensAreReached() {
        UserPrefs.editor.putInt("rate_open_app", AdConfig.MAX_RETRIES - 1).commit();
        assertNull(start().getSupportFragmentManager().findFragmentByTag(RateDialog.class.getName()));
        assertNotNull(start().getSupportFragmentManager().findFragmentByTag(RateDialog.class.getName()));
    }
}

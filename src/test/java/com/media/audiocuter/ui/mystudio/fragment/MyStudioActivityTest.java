/*
 * Robolectric tests of the My Studio screen. Before each test, tone and video files are written
 * into the app's output folders and registered in a test media-store provider, and the activity is
 * then built from a plain intent. Tests switch the pager to a tab, wait for that page's list to
 * fill, find rows by their visible name, and use each row's more-menu to play, rename, share or
 * delete. A shadowed ActivityManager denies URI permission checks, so deleting goes through a
 * system request. The test then deletes the file itself and reports RESULT_OK back, taking the
 * system's part.
 */
package com.media.audiocuter.ui.mystudio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.IActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.media.util.StorageDirs;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.VideoPlayerBinding;
import app.ui.media.dialog.AudioViewDialog;
import app.ui.media.dialog.VideoDialog;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowActivityManagerNative;

import testing.MediaStoreProvider;
import testing.TestMedia;

/**
 * My Studio from the intent the home screen builds, with outputs of each kind in the app's folders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyStudioActivityTest.PhoneActivityManager.class)
public class MyStudioActivityTest {
    /** The phone grants an app no write access to media by itself: deleting goes through the system's request. */
    @Implements(ActivityManager.class)
    public static class PhoneActivityManager extends ShadowActivityManager {
        /**
         * Wraps the default service in a dynamic proxy. checkUriPermission always answers
         * PERMISSION_DENIED, and every other call is forwarded unchanged, so only that check
         * differs from a normal run.
         */
        @Implementation
        protected static IActivityManager getService() {
            IActivityManager service = ShadowActivityManagerNative.getDefault();
            return (IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(), new Class<?>[]{IActivityManager.class},
                    (proxy, method, args) -> method.getName().equals("checkUriPermission")
                            ? PackageManager.PERMISSION_DENIED : method.invoke(service, args));
        }
    }

    /**
     * mixed and cutVideo are kept so tests can check them on disk after a rename or delete.
     */
    private File mixed;
    private File cutVideo;
    /**
     * Kept so a test can recreate the activity as turning the phone does.
     */
    private ActivityController<MyStudioActivity> controller;
    private MyStudioActivity activity;

    /**
     * Both storage permissions are granted before files are written and the activity is built.
     * taken.mp3 sits beside mixed.mp3 in the mixer folder to give the rename test a name that is
     * already in use.
     */
    @Before
    public void outputs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mixed = tone(new File(StorageDirs.getAudioMixerDir(), "mixed.mp3"));
        cutVideo = TestMedia.video(new File(StorageDirs.getVideoCutDir(), "short.mp4"), 2, 160, 120, 10, true);
        // Registers the provider under the media authority with eight entries: six tones, each
        // tagged with the same album and artist, and two videos.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media")
                .audio(mixed, "Album", "Ann")
                .audio(tone(new File(StorageDirs.getAlbeTiaDir(), "cut.mp3")), "Album", "Ann")
                .audio(tone(new File(StorageDirs.getAudioMergeDir(), "merged.mp3")), "Album", "Ann")
                .audio(tone(new File(StorageDirs.getVideoToAudioDir(), "sound.mp3")), "Album", "Ann")
                .audio(tone(new File(StorageDirs.getMoreDir(), "faster.mp3")), "Album", "Ann")
                .audio(tone(new File(StorageDirs.getAudioMixerDir(), "taken.mp3")), "Album", "Ann")
                .video(cutVideo)
                .video(TestMedia.video(new File(StorageDirs.getVideoMergeDir(), "joined.mp4"), 2, 160, 120, 10, true));
        controller = Robolectric.buildActivity(MyStudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStudioActivity.class)).setup();
        activity = controller.get();
    }

    /**
     * Steps run in order on one file: after the rename, the file is found as party.mp3 for sharing
     * and deleting.
     */
    @Test
    public void eachTabListsItsKindAndAFileIsPlayedRenamedSharedAndDeleted() {
        String[] names = {"mixed.mp3", "cut.mp3", "merged.mp3", "short.mp4", "joined.mp4", "sound.mp3", "faster.mp3"};
        // names[tab] is a file each tab must list. Tabs 3 and 4 hold videos, whose rows show the
        // name in a different view.
        for (int tab = names.length - 1; tab >= 0; tab--) {
            RecyclerView list = showTab(tab);
            assertTrue(names[tab], row(list, names[tab], tab == 3 || tab == 4 ? R.id.tv_video_name : R.id.tv_track_name) >= 0);
        }

        // play: the viewer shows the file's length
        RecyclerView list = showTab(3);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The viewer is shown from the page fragment, so it is looked up in page(3)'s child
        // manager rather than the activity's.
        VideoDialog video = (VideoDialog) page(3).getChildFragmentManager().findFragmentByTag(VideoDialog.class.getName());
        assertEquals("00:02", ((VideoPlayerBinding) video.getBinding()).tvCurrent.getText().toString());
        video.dismiss();
        list = showTab(0);
        list.findViewHolderForAdapterPosition(row(list, "mixed.mp3")).itemView.performClick();
        idle();
        AudioViewDialog audio = (AudioViewDialog) page(0).getChildFragmentManager().findFragmentByTag(AudioViewDialog.class.getName());
        // For the one-second tone written by tone(), the start label reads 00:01 and the artist
        // line carries the file's path.
        assertEquals("00:01", ((PlayerControlsBinding) audio.getBinding()).textStart.getText().toString());
        assertEquals(mixed.getAbsolutePath(), ((PlayerControlsBinding) audio.getBinding()).tvArtist.getText().toString());
        audio.dismiss();
        idle();

        // rename: the file on disk and the row
        rename(list, "party");
        // The new name keeps the folder and the .mp3 extension, and the old file must be gone, not
        // copied.
        File renamed = new File(StorageDirs.getAudioMixerDir(), "party.mp3");
        assertTrue(renamed.exists());
        assertFalse(mixed.exists());
        assertEquals("party.mp3", text(list, row(list, "party.mp3"), R.id.tv_track_name));

        // share: a share intent carrying the file
        menu(list, row(list, "party.mp3"), R.id.btn_share);
        // The share is wrapped in a chooser; the ACTION_SEND intent travels as its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("audio/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.toString().endsWith("party.mp3"));

        // delete: the system asks, deletes the file and answers OK; the row goes
        int rows = list.getAdapter().getItemCount();
        // With URI permission denied, delete starts an IntentSender request that the shadow
        // records instead of removing the file directly.
        menu(list, row(list, "party.mp3"), R.id.btn_delete);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        // Deletes the file as the system would, then answers the recorded request code with
        // RESULT_OK; the list must then lose exactly one row.
        assertTrue(renamed.delete());
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        idle();
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        assertEquals(-1, row(list, "party.mp3"));
    }

    /**
     * Tab 3 lists only short.mp4, so once that file is deleted the rebuilt tab must be empty and
     * show its no-video label.
     */
    @Test
    public void aVideoDeletedFromItsTabStaysGoneWhenTheTabIsBuiltAgain() {
        RecyclerView list = showTab(3);
        menu(list, row(list, "short.mp4", R.id.tv_video_name), R.id.btn_delete);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertTrue(cutVideo.delete());
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        idle();
        assertEquals(-1, row(list, "short.mp4", R.id.tv_video_name));

        // turning the phone builds the tab again from the same lists
        activity = controller.recreate().get();
        ((app.ui.binding.TabPagerBinding) activity.getBinding()).viewPager.setCurrentItem(3, false);
        idle();
        View page = page(3).getView();
        // The reloaded list is expected to be empty, so the wait is on the progress bar going away
        // rather than on rows appearing.
        await(() -> page.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_videos)).getAdapter().getItemCount());
        assertTrue(page.findViewById(R.id.tv_no_video).isShown());
    }

    /**
     * The first rename gives an empty name, the second a name already used in the folder; both are
     * refused with a toast and mixed.mp3 stays in place.
     */
    @Test
    public void renamingToAnEmptyNameOrATakenOneLeavesTheFile() {
        RecyclerView list = showTab(0);
        rename(list, "");
        assertEquals(activity.getString(R.string.please_enter_file_name), ShadowToast.getTextOfLatestToast());
        assertTrue(mixed.exists());

        // For the taken name, the dialog must also stay open so the user can type another.
        AlertDialog dialog = rename(list, "taken");
        assertEquals(activity.getString(R.string.file_name_is_already_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(mixed.exists());
    }

    @Test
    public void onAPhoneWithNoMediaTheTabsStopLoadingAndSaySo() {
        // A fresh registration with no files added; the activity built next loads its tabs from
        // it.
        MediaStoreProvider.register();
        activity = Robolectric.buildActivity(MyStudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStudioActivity.class)).setup().get();
        // Tab 2 is an audio tab and tab 3 a video tab, each with its own empty label.
        for (int tab : new int[]{2, 3}) {
            ((app.ui.binding.TabPagerBinding) activity.getBinding()).viewPager.setCurrentItem(tab, false);
            idle();
            View page = page(tab).getView();
            TextView label = page.findViewById(tab == 3 ? R.id.tv_no_video : R.id.tv_no_audio);
            await(() -> page.findViewById(R.id.progress_bar).getVisibility() == View.GONE && label.isShown());
            assertEquals(activity.getString(tab == 3 ? R.string.no_video : R.string.no_audio), label.getText().toString());
        }
    }

    /**
     * Always targets the mixed.mp3 row, so it must run while that row exists. Returns the dialog
     * so a caller can check it stayed open.
     */
    private AlertDialog rename(RecyclerView list, String name) {
        menu(list, row(list, "mixed.mp3"), R.id.btn_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.edt_name)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /**
     * Clicks the row's more button, then calls the popup's listener directly with the chosen item,
     * so no click on the popup itself is needed.
     */
    private void menu(RecyclerView list, int position, int item) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    /**
     * Switches without animation and drains the looper so the page exists, then waits for an
     * adapter with at least one row. Tabs 3 and 4 use rv_videos. A tab that stays empty fails the
     * wait.
     */
    private RecyclerView showTab(int tab) {
        ((app.ui.binding.TabPagerBinding) activity.getBinding()).viewPager.setCurrentItem(tab, false);
        idle();
        RecyclerView list = page(tab).getView().findViewById(tab == 3 || tab == 4 ? R.id.rv_videos : R.id.rv_all_track);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Looks a page up by "f" followed by its tab index, the tag the pager gives its page fragments
     * here.
     */
    private Fragment page(int tab) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    private static int row(RecyclerView list, String name) {
        return row(list, name, R.id.tv_track_name);
    }

    /**
     * Linear search by the text of the given view, returning -1 when no row matches. Every row
     * must be bound, since text reads through findViewHolderForAdapterPosition.
     */
    private static int row(RecyclerView list, String name, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(list, i, id).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static File tone(File file) {
        return TestMedia.tone(file, 1, 440, 0.5);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times, 50 ms apart, draining the looper each time, then asserts the
     * condition so a timeout fails as a plain assertion.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}

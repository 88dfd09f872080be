/*
 * Drives the video picker activity under Robolectric against three generated videos in two
 * folders, with one test for each tool the picker is opened for. Each test builds the activity
 * with createIntent and a tool value, then waits on the adapter of the list tab or the folder tab.
 * It then filters the list or opens a folder, and lays out the RecyclerView so a row can be
 * clicked. Finally it reads the next started intent or the merge selection. Every test starts from
 * the media store entries and retriever sizes set up before it, and the merge test changes one
 * size between two pickers.
 */
package com.media.audiocuter.ui.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.export.video.CutVideoActivity2;
import app.media.model.VideoItem;
import app.merge.video.MergeSelectFragment;
import app.ui.binding.AudioFolderItemBinding;
import app.ui.merge.adapter.VideosAdapter;
import app.ui.video.select.VideoFoldersFragment;
import app.ui.video.select.VideoListFragment;

import com.media.audiocuter.ui.cut_video.CutVideoActivity;
import com.media.audiocuter.ui.video_to_audio.VideoToAudioActivity;
import com.mp3cutter.mixaudio.musiceditor.databinding.ActivityVideoHomeBinding;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import testing.MediaStoreProvider;
import testing.TestMedia;

/** The video picker as home opens it for a tool: videos and folders of the device, search, and the pick. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The two paths under root give two folders, Movies and DCIM/Camera; the list tab is later
     * expected to show three videos and the folder tab two folders.
     */
    private final File root = Environment.getExternalStorageDirectory();
    private File trip;
    private File walk;
    private File old;

    @Before
    public void deviceVideos() {
        // Both storage permissions are granted before any activity is built, so the picker can
        // read the device's videos.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        trip = TestMedia.video(new File(root, "Movies/trip.mp4"), 1, 320, 240, 25, true);
        walk = TestMedia.video(new File(root, "Movies/walk.mp4"), 1, 320, 240, 25, true);
        old = TestMedia.video(new File(root, "DCIM/Camera/old.avi"), 1, 320, 240, 25, true);
        MediaStoreProvider.register().video(trip).video(walk).video(old);
        // what the phone's retriever reads of each video's size
        for (File video : new File[]{trip, walk, old}) {
            // Every video reports 320 by 240 here; the merge test overrides walk to 640 by 480 to
            // give it another size.
            ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
            ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        }
    }

    /**
     * Polls up to 100 times; each round advances the main looper's clock by 100 ms and sleeps 50
     * ms of real time so background loading can finish, at most 10 s of looper time and about 5 s
     * real. It returns quietly if the condition never holds, so the assertion that follows reports
     * the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * The generic getParcelableExtra infers VideoItem as its type; a missing key gives null, and
     * reading url on it then throws.
     */
    private static VideoItem picked(Intent intent, String key) {
        return intent.getParcelableExtra(key);
    }

    @Test
    public void aSearchedVideoGoesToVideoToAudio() throws Exception {
        // With 800 as the tool value the pick opens VideoToAudioActivity, as the last assertions
        // check.
        VideoHomeActivity activity = Robolectric.buildActivity(VideoHomeActivity.class,
                VideoHomeActivity.createIntent(app, 800)).setup().get();
        ActivityVideoHomeBinding binding = (ActivityVideoHomeBinding) activity.getBinding();
        // ViewPager2 tags its fragments "f" plus the item id, so "f0" is the list tab at position
        // 0.
        VideoListFragment list = (VideoListFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        await(() -> list.videoAdapter.getItemCount() == 3);
        assertEquals(3, list.videoAdapter.getItemCount());

        binding.btnSearch.performClick();
        // The count is 1 right after setText with no waiting, so the filter runs on the spot, and
        // the uppercase WALK still matches walk.mp4.
        binding.edtSearch.setText("WALK");
        assertEquals(1, list.videoAdapter.getItemCount());
        RecyclerView videos = list.getBinding().rvVideos;
        // Measuring and laying out the RecyclerView binds its rows; without it
        // findViewHolderForAdapterPosition returns null.
        videos.measure(0, 0);
        videos.layout(0, 0, 320, 480);
        ((VideosAdapter.VideoViewHolder) videos.findViewHolderForAdapterPosition(0)).itemBinding.ivBackground.performClick();

        // getNextStartedActivity takes the intent the click started; the picked item travels under
        // "arg_video" with the file's absolute path as url.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoToAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(walk.getAbsolutePath(), picked(next, "arg_video").url);
    }

    /** Picks the video the search finds in the list tab of a picker opened for merging. */
    private VideoHomeActivity mergePick(String search) throws Exception {
        // The caller's search must leave the wanted video at row 0, since that row is the one
        // clicked.
        VideoHomeActivity activity = Robolectric.buildActivity(VideoHomeActivity.class,
                VideoHomeActivity.createIntent(app, 400)).setup().get();
        ActivityVideoHomeBinding binding = (ActivityVideoHomeBinding) activity.getBinding();
        VideoListFragment list = (VideoListFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        await(() -> list.videoAdapter.getItemCount() == 3);
        binding.btnSearch.performClick();
        binding.edtSearch.setText(search);
        RecyclerView videos = list.getBinding().rvVideos;
        videos.measure(0, 0);
        videos.layout(0, 0, 320, 480);
        ((VideosAdapter.VideoViewHolder) videos.findViewHolderForAdapterPosition(0)).itemBinding.ivBackground.performClick();
        // Idling runs work the click posted, so the merge selection is filled before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aNewMergePickerTakesAFirstPickOfAnotherSizeThanTheLastPickersFirst() throws Exception {
        VideoHomeActivity first = mergePick("TRIP");
        ((ActivityVideoHomeBinding) first.getBinding()).btnBack.performClick();
        // walk is larger than trip, the first pick of the picker just left
        ShadowMediaMetadataRetriever.addMetadata(walk.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(walk.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        // The assertions below expect walk alone in the second picker's merge list, so the new
        // picker neither keeps trip nor turns walk away for differing from it.
        VideoHomeActivity second = mergePick("WALK");
        // The merge fragment is found by the id of the container it sits in,
        // layoutMergeAudioSelected.
        MergeSelectFragment merge = (MergeSelectFragment) second.getSupportFragmentManager()
                .findFragmentById(((ActivityVideoHomeBinding) second.getBinding()).layoutMergeAudioSelected.getId());
        assertEquals(1, merge.adapter.mergeVideos.size());
        assertEquals(walk.getAbsolutePath(), merge.adapter.mergeVideos.get(0).url);
    }

    @Test
    public void aFolderOpensItsVideosAndACutPickOpensTheCutScreenItsTypeNeeds() throws Exception {
        // With 300 as the tool value a pick opens a cut screen, as the last assertions check.
        VideoHomeActivity activity = Robolectric.buildActivity(VideoHomeActivity.class,
                VideoHomeActivity.createIntent(app, 300)).setup().get();
        ActivityVideoHomeBinding binding = (ActivityVideoHomeBinding) activity.getBinding();
        // Switching to the folder tab without animation and idling lets ViewPager2 create fragment
        // "f1".
        binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        VideoFoldersFragment folders = (VideoFoldersFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        // folderAdapter stays null until the folders load, hence the null check before the count.
        await(() -> folders.folderAdapter != null && folders.folderAdapter.getItemCount() == 2);
        assertEquals(2, folders.folderAdapter.getItemCount());
        RecyclerView list = folders.getBinding() == null ? null : ((app.ui.binding.ProgressListBinding) folders.getBinding()).recyclerViewOne;
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        // The test does not rely on the folders' order; it takes whichever row's name ends with
        // Camera.
        int position = folders.folderAdapter.folders.get(0).name.endsWith("Camera") ? 0 : 1;
        AudioFolderItemBinding camera = ((app.ui.merge.adapter.FolderAdapter.FolderViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
        assertTrue(camera.tvFolderName.getText().toString().endsWith("Camera"));
        camera.layoutItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening a folder shows its path in the activity's tvPath and its videos in
        // recyclerViewTwo.
        assertTrue(binding.tvPath.getText().toString().endsWith("DCIM/Camera"));
        RecyclerView inFolder = ((app.ui.binding.ProgressListBinding) folders.getBinding()).recyclerViewTwo;
        inFolder.measure(0, 0);
        inFolder.layout(0, 0, 320, 480);
        ((VideosAdapter.VideoViewHolder) inFolder.findViewHolderForAdapterPosition(0)).itemBinding.ivBackground.performClick();

        // old.avi, the only video in DCIM/Camera, opens CutVideoActivity2 and travels under the
        // key "video", not "arg_video".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CutVideoActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(old.getAbsolutePath(), picked(next, "video").url);
    }
}

/*
 * Robolectric tests for the video merge screen, using videos of different frame sizes and frame
 * rates. ProbedRetriever replaces MediaMetadataRetriever and answers width, height and duration by
 * probing the real file. Store adds a file to the media store when it is queried by path and
 * already exists. item() registers a track with a frame rate in ShadowMediaExtractor for each
 * generated video. Each test starts SwapVideosActivity with a "videos" list and may reorder it
 * through the adapter. save() then confirms the dialog and polls until the storage location shows
 * the output path, and the assertions probe the merged file and read the concat list the merge
 * wrote.
 */
package com.media.audiocuter.ui.merge_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.model.VideoItem;
import app.media.util.StorageDirs;
import app.merge.video.MergeSaveDialog;
import app.ui.binding.EditTextRowBinding;
import app.ui.binding.RecyclerPanelTwoBinding;
import app.ui.merge.adapter.SwapVideoAdapter;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import testing.MediaStoreProvider;
import testing.TestMedia;

/**
 * Merging videos from the intent the merge panel builds: two videos of different sizes and frame rates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SwapVideosActivityTest.ProbedRetriever.class)
public class SwapVideosActivityTest {
    /** The phone's metadata retriever: it reads the file, as the device's does. */
    @Implements(MediaMetadataRetriever.class)
    public static class ProbedRetriever {
        /**
         * Set by setDataSource and read by every later extractMetadata call on the same retriever.
         */
        private File file;

        @Implementation
        protected void setDataSource(String path) {
            file = new File(path);
        }

        @Implementation
        protected String extractMetadata(int key) {
            // Width and height come back as the probed strings. Duration is the probed seconds
            // times 1000, truncated, so 2.0 s gives "2000". Any other key returns null.
            if (key == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) {
                return TestMedia.probeVideo(file, "stream=width");
            } else if (key == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) {
                return TestMedia.probeVideo(file, "stream=height");
            } else if (key == MediaMetadataRetriever.METADATA_KEY_DURATION) {
                return String.valueOf((long) (TestMedia.duration(file) * 1000));
            }
            return null;
        }

        /**
         * The shadow holds nothing to free, so release does nothing.
         */
        @Implementation
        protected void release() {
        }
    }

    /** The phone's media store: a file the program saved is found once it is there, as after a scan. */
    public static class Store extends MediaStoreProvider {
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A lookup by path, made only with the "_data = ?" selection, adds the video to the
            // store once the file exists, so the saved merge is found as if after a scan. It then
            // answers through the normal query.
            if ("_data = ?".equals(selection) && new File(args[0]).exists()) {
                video(new File(args[0]));
            }
            return super.query(uri, projection, selection, args, order);
        }
    }

    /**
     * Both items are built fresh before each test from generated files.
     */
    private VideoItem wide;
    private VideoItem small;

    @Before
    public void videos() {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        wide = item(TestMedia.video(new File(movies, "wide.mp4"), 1, 320, 240, 25, true), 25);
        small = item(TestMedia.video(new File(movies, "small.mp4"), 2, 160, 120, 15, true), 15);
        // Registers Store under the "media" authority for the activity's queries.
        Robolectric.setupContentProvider(Store.class, "media");
    }

    @Test
    public void mergesTheVideosInTheChosenOrderAtOneResolution() throws Exception {
        SwapVideosActivity activity = start(wide, small);
        RecyclerPanelTwoBinding binding = activity.getBinding();
        // Two videos enable the forward button.
        assertTrue(binding.iconForward.isEnabled());
        // the drag of the second row above the first
        SwapVideoAdapter adapter = activity.swapVideoAdapter;
        // The move and then the drag-finished callback, in the order a drag gives them, put the
        // second video first.
        adapter.onMoveItem(1, 0);
        adapter.onItemDragFinished(1, 0, true);

        File output = save(activity, "holiday");
        // The merged length must be the two videos' lengths together, within 0.3 s.
        assertEquals(3.0, TestMedia.duration(output), 0.3);
        // The frame must be the larger input's frame.
        assertEquals("320", TestMedia.probeVideo(output, "stream=width"));
        assertEquals("240", TestMedia.probeVideo(output, "stream=height"));
        // the concat list names the parts in the order chosen: the two-second video first
        List<String> parts = Files.readAllLines(new File(activity.getFilesDir(), "audio_dir/mergeVideos.txt").toPath());
        assertEquals(2, parts.size());
        assertEquals(2.0, TestMedia.duration(new File(parts.get(0).replace("file '", "").replace("'", ""))), 0.3);
    }

    @Test
    public void mergesVideosOfOtherShapesIntoTheLargestFrameWhateverTheirNames() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        // The apostrophe in the file name tests that a name with a quote still merges, even though
        // the concat list quotes its paths with the same character.
        VideoItem wider = item(TestMedia.video(new File(movies, "rock'n roll.mp4"), 1, 320, 180, 25, true), 25);
        // The smaller video comes first here, yet the output must still take the larger frame.
        File output = save(start(small, wider), "party");
        assertEquals(3.0, TestMedia.duration(output), 0.3);
        assertEquals("320", TestMedia.probeVideo(output, "stream=width"));
        assertEquals("180", TestMedia.probeVideo(output, "stream=height"));
    }

    /** Saves the merge under the name and waits for the saved video's screen. */
    private static File save(SwapVideosActivity activity, String name) throws InterruptedException {
        activity.getBinding().iconForward.performClick();
        idle();
        // The merge dialog is found by the same fixed tag string the cut dialog uses.
        MergeSaveDialog dialog = (MergeSaveDialog) activity.getSupportFragmentManager().findFragmentByTag("VideoCutterSaveDialog");
        EditTextRowBinding save = dialog.getBinding();
        save.etValue.setText(name);
        // Clicking tvUnit confirms the save under the name just typed.
        save.tvUnit.performClick();
        idle();

        File output = new File(StorageDirs.getVideoMergeDir(), name + ".mp4");
        // Up to 600 rounds of 100 ms, about 60 s. The wait ends once the view model's selected
        // video is set or the storage location text is non-empty; on timeout the path assertion
        // below fails.
        for (int i = 0; i < 600 && activity.getViewModel().selectedVideo.getValue() == null
                && ((TextView) activity.findViewById(R.id.tv_storage_location)).getText().length() == 0; i++) {
            idle();
            Thread.sleep(100);
        }
        // A last drain so the storage location text is up to date before it is compared.
        idle();
        assertEquals(output.getAbsolutePath(), ((TextView) activity.findViewById(R.id.tv_storage_location)).getText().toString());
        return output;
    }

    @Test
    public void oneVideoCannotBeMerged() {
        SwapVideosActivity activity = start(wide);
        assertFalse(activity.getBinding().iconForward.isEnabled());
        RecyclerView list = activity.getBinding().recyclerView;
        // The single video is still listed, even though forward is disabled.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static SwapVideosActivity start(VideoItem... videos) {
        ArrayList<VideoItem> list = new ArrayList<>(List.of(videos));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwapVideosActivity.class);
        intent.putExtra("videos", list);
        SwapVideosActivity activity = Robolectric.buildActivity(SwapVideosActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static VideoItem item(File file, int fps) {
        // The format's 1 by 1 size is not what the metadata reads come from, which use
        // ProbedRetriever; only the frame rate set on it is added.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1, 1);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
        // The track is keyed by the file's path and has no sample data.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getAbsolutePath()), format, new byte[0]);
        // The id is the path's hash code.
        return new VideoItem(file.getAbsolutePath(), Uri.fromFile(file), file.getName(),
                (int) (TestMedia.duration(file) * 1000), "Movies", "video/mp4", "", file.hashCode());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Robolectric tests that drive the mix editor the way a user would. A track is opened through an
 * intent, default sounds are added from the add-music dialog, and one sound is dragged along the
 * timeline and turned down. The save flow is then followed into the export activity, whose output
 * file is measured. Each test builds the editor with openEditor, reaches its views through views,
 * and calls idle after each click so that posted main-looper work has run before the next
 * assertion. Apart from the temporary folder, state is carried only by the shadows' static
 * registrations made in setup and in the tests.
 */
package com.media.audiocuter.ui.mix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.AudioTrack2;
import app.media.util.StorageDirs;
import app.mix.editor.dialog.ExportDialog;
import app.mix.editor.dialog.VolumeDialog;
import app.mix.engine.AudioMixerItem;
import app.settings.UserPrefs;
import app.ui.addmusic.AddMusicDialog;
import app.ui.base.BaseActivity;
import app.ui.mixlocked.MixLockedDialog;
import app.ui.binding.DialogExportBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.SeekBarCardBinding;

import com.media.audiocuter.ui.mix.engine.AudioMixerSeekBar;
import com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity;
import com.mp3cutter.mixaudio.musiceditor.R;
import com.mp3cutter.mixaudio.musiceditor.databinding.ActivityAudioMixerEditorBinding;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import testing.MediaStoreProvider;
import testing.TestMedia;

/** The mix job as a user runs it: the editor opened on a track, a default sound added, moved, turned down, exported. */
@RunWith(RobolectricTestRunner.class)
public class AudioMixerEditorActivityTest {
    /**
     * Holds the generated tone files; JUnit gives each test a fresh folder and deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so the store over the mixer folder and the player's media info exist
     * before any editor or exporter is built inside a test.
     */
    @Before
    public void phone() {
        MediaStoreProvider.register().scans(StorageDirs.getAudioMixerDir());
        ShadowMediaPlayer.setMediaInfoProvider(MediaStoreProvider::mediaInfo);
    }

    /**
     * Writes a real tone file of the given length into the temp folder and wraps it as the track
     * the picker passes to the editor.
     */
    private AudioTrack2 deviceTrack(double seconds) {
        // an apostrophe in the name, as in many song titles
        File tone = TestMedia.tone(new File(temp.getRoot(), "don't stop.mp3"), seconds, 440, 0.5);
        // The track length field is in milliseconds, so 6 seconds becomes 6000; the cast drops any
        // fraction of a millisecond.
        return new AudioTrack2(1, tone.getAbsolutePath(), "my tone", (int) (seconds * 1000), "album", "artist", true, false);
    }

    /**
     * Runs every task queued on the main looper; without it, clicks that post work would leave
     * dialogs, lists and labels unchanged when the next line checks them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the activity through create, start and resume as a real launch does, then drains the
     * looper. A null track leaves the "audio" extra out, which is the empty-editor case in
     * savingNeedsTwoTracks.
     */
    private static AudioMixerEditorActivity openEditor(AudioTrack2 track) {
        // as the audio picker opens the editor
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioMixerEditorActivity.class);
        if (track != null) {
            intent.putExtra("audio", track);
        }
        AudioMixerEditorActivity editor = Robolectric.buildActivity(AudioMixerEditorActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    /** The editor's views, as its base activity holds them. */
    private static ActivityAudioMixerEditorBinding views(AudioMixerEditorActivity editor) {
        // The binding is read through the base class getter, so the cast relies on the editor
        // inflating this generated layout.
        return (ActivityAudioMixerEditorBinding) ((BaseActivity<?>) editor).getBinding();
    }

    /**
     * Sends one synthetic event at (x, y) in the view's own coordinates. All events of one gesture
     * must share downTime to count as one gesture, and each event is recycled once dispatched.
     */
    private static void touch(View view, int action, float x, float y, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The steps build on each other: the added sound must exist before it is dragged, selected
     * before its volume changes, and the mix must unlock before it can be saved.
     */
    @Test
    public void mixesADeviceTrackAndAMovedQuieterDefaultSoundIntoTheMixFolder() {
        AudioMixerEditorActivity editor = openEditor(deviceTrack(6));
        FragmentManager fragments = editor.getSupportFragmentManager();
        AudioMixerSeekBar timeline = views(editor).audioMixerSeekBar;

        // add the first default sound (Campfire)
        File campfire = new File(new File(app.getFilesDir(), "sound_default"), "Campfire.mp3");
        // The shadow retriever answers only for paths registered with it, so the packaged campfire
        // asset's measured length, in whole milliseconds, is registered under the path where the
        // test expects the added sound. The same asset later gives the expected length of the mix.
        File campfireAsset = new File("src/main/assets/default_sound/campfire.mp3");
        ShadowMediaMetadataRetriever.addMetadata(campfire.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf((int) (TestMedia.duration(campfireAsset) * 1000)));
        views(editor).btnAdd.performClick();
        idle();
        AddMusicDialog addMusic = (AddMusicDialog) fragments.findFragmentByTag("AddMusicDialog");
        ((ListBinding) addMusic.getBinding()).rvItems.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.btn_item).performClick();
        idle();
        List<AudioMixerItem> items = timeline.getMixerContainer().entries;
        // Two entries, the device track and the sound. Their order is not assumed, so the sound is
        // picked by its name.
        assertEquals(2, items.size());
        AudioMixerItem sound = items.get(0).audio.name.equals("Campfire") ? items.get(0) : items.get(1);
        assertEquals(1, sound.trimEnd);
        // With two tracks the save lock is hidden; savingNeedsTwoTracks checks that it is visible
        // with none.
        assertEquals(View.GONE, views(editor).ivSave.getVisibility());

        // long press the sound on its row, drag it 3.5 s (14 dp at 4 dp a second) to the right, let go
        float rowPitch = timeline.itemSpacing + timeline.itemHeight;
        float x = timeline.getWidth() / 2f + timeline.durationToPixels(5000);
        // One row pitch is the spacing plus the item height, so 1.5 pitches below the first row's
        // top lands in the middle of the second row. x lies 5 s of content to the right of the
        // timeline centre.
        float y = timeline.topMargin + timeline.trackPaddingTop + timeline.itemSpacing + rowPitch * 1.5f;
        long down = SystemClock.uptimeMillis();
        touch(timeline, MotionEvent.ACTION_DOWN, x, y, down);
        // Advancing the looper clock by one second without moving lets the long-press timeout fire
        // before the drag begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A move of 3500 ms worth of pixels must come back as a startOffset of exactly 3500, so
        // the timeline has to convert pixels back to the same milliseconds.
        touch(timeline, MotionEvent.ACTION_MOVE, x + timeline.durationToPixels(3500), y, down);
        touch(timeline, MotionEvent.ACTION_UP, x + timeline.durationToPixels(3500), y, down);
        idle();
        assertEquals(3500, sound.startOffset);
        // The dragged sound also becomes the selection, and the volume button then acts on it.
        assertEquals(sound, timeline.getMixerContainer().selected);

        // turn it down to 80 %
        views(editor).btnVolume.performClick();
        idle();
        VolumeDialog volume = (VolumeDialog) fragments.findFragmentByTag("ChangeVolumeDialogFragment");
        SeekBarCardBinding volumeViews = (SeekBarCardBinding) volume.getBinding();
        // Each DPAD_LEFT press lowers progress by the bar's key step. From any start above 80 the
        // loop stops at the first value at or below 80, which is exactly 80 when the step divides
        // the gap.
        while (volumeViews.seekBar.getProgress() > 80) {
            volumeViews.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        // The card acts as the confirm button; after it, both the sound and the label must show
        // 80.
        volumeViews.cardView.performClick();
        idle();
        assertEquals(80, sound.volume);
        assertEquals("80%", views(editor).tvVolumeValue.getText().toString());

        // save under a name: the second engine's export screen opens for a result
        views(editor).btnSave.performClick();
        idle();
        ExportDialog export = (ExportDialog) fragments.findFragmentByTag(ExportDialog.class.getName());
        ((DialogExportBinding) export.getBinding()).edtFileName.setText("my mix");
        ((DialogExportBinding) export.getBinding()).btnSave.performClick();
        idle();
        // Save does not export in place: it starts the export activity for a result. The exporter
        // is then built from the exact intent the shadow recorded.
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(SecondLibAudioMixerExportActivity.class.getName(), started.getComponent().getClassName());

        File saved = new File(StorageDirs.getAudioMixerDir(), "my mix.mp3");
        SecondLibAudioMixerExportActivity exporter =
                Robolectric.buildActivity(SecondLibAudioMixerExportActivity.class, started).setup().get();
        // The export finishes later, so the test polls: it drains the looper and sleeps 100 ms,
        // for up to 90 s of wall time, until the result layout shows.
        long until = System.currentTimeMillis() + 90_000;
        while (exporter.getBinding().layoutContents.getVisibility() != View.VISIBLE && System.currentTimeMillis() < until) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the poll as a test failure instead of leaving the loop.
                throw new AssertionError(e);
            }
        }
        // Once the result shows, the file must be at the mixer-folder path and last 3.5 s plus the
        // asset's length, within 0.3 s. For example, if the asset lasted 4.0 s, any length from
        // 7.2 to 7.8 s passes.
        assertEquals(View.VISIBLE, exporter.getBinding().layoutContents.getVisibility());
        assertEquals(saved.getAbsolutePath(), exporter.getBinding().tvStorageLocation.getText().toString());
        // the mix lasts as long as the later end: the sound moved to 3.5 s
        assertEquals(3.5 + TestMedia.duration(campfireAsset), TestMedia.duration(saved), 0.3);
    }

    @Test
    public void aVipSoundLocksTheExportForAnUnpaidUser() {
        // Both subscriptions are cleared and the trial value is zeroed before the editor opens, so
        // the user counts as unpaid.
        UserPrefs.clearMonthlyVip();
        UserPrefs.clearYearlyVip();
        UserPrefs.editor.putLong("vip_trail", 0L).commit();
        AudioMixerEditorActivity editor = openEditor(deviceTrack(2));
        FragmentManager fragments = editor.getSupportFragmentManager();
        // Thunder, the first VIP sound of the list
        File thunder = new File(new File(app.getFilesDir(), "sound_default"), "Thunder.mp3");
        // Registers the thunder asset's length the same way as campfire in the first test.
        ShadowMediaMetadataRetriever.addMetadata(thunder.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf((int) (TestMedia.duration(new File("src/main/assets/default_sound/thunder.mp3")) * 1000)));
        views(editor).btnAdd.performClick();
        idle();
        RecyclerView sounds = ((ListBinding) ((AddMusicDialog) fragments.findFragmentByTag("AddMusicDialog")).getBinding()).rvItems;
        // Position 6 may lie outside the rows laid out first. Scrolling and idling makes the list
        // bind it, so findViewHolderForAdapterPosition returns a holder instead of null.
        sounds.scrollToPosition(6);
        idle();
        sounds.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.btn_item).performClick();
        idle();
        views(editor).btnSave.performClick();
        idle();
        // With the VIP sound in the mix, saving shows the locked dialog in place of the export
        // dialog.
        assertNull(fragments.findFragmentByTag(ExportDialog.class.getName()));
        assertNotNull(fragments.findFragmentByTag(MixLockedDialog.class.getName()));
    }

    /**
     * The editor opened with no extra shows a toast, an empty timeline and a visible save lock.
     */
    @Test
    public void savingNeedsTwoTracks() {
        // none: the editor opens empty and says so; the save button stays locked
        AudioMixerEditorActivity empty = openEditor(null);
        assertEquals(app.getString(R.string.error_add_audio), ShadowToast.getTextOfLatestToast());
        assertEquals(0, views(empty).audioMixerSeekBar.getMixerContainer().entries.size());
        assertEquals(View.VISIBLE, views(empty).ivSave.getVisibility());

        // one track: the lock over the save button takes the tap, so no export dialog opens
        AudioMixerEditorActivity one = openEditor(deviceTrack(2));
        // The tap goes to the decor view at the button's centre in window coordinates, so
        // whichever view lies on top there receives it. performClick would skip the lock.
        View save = views(one).btnSave;
        int[] at = new int[2];
        save.getLocationInWindow(at);
        View window = one.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        touch(window, MotionEvent.ACTION_DOWN, at[0] + save.getWidth() / 2f, at[1] + save.getHeight() / 2f, down);
        touch(window, MotionEvent.ACTION_UP, at[0] + save.getWidth() / 2f, at[1] + save.getHeight() / 2f, down);
        idle();
        // Confirms the button was laid out; with zero width the tap would land off the button and
        // the null check below would prove nothing.
        assertTrue(save.getWidth() > 0);
        assertNull(one.getSupportFragmentManager().findFragmentByTag(ExportDialog.class.getName()));

        // an export screen given no tracks closes without exporting
        Intent nothing = new Intent(app, SecondLibAudioMixerExportActivity.class)
                .putParcelableArrayListExtra("items", new ArrayList<AudioMixerItem>()).putExtra("audio_name", "nothing");
        // An empty items list with a name: the exporter must finish during setup and leave no
        // nothing.mp3 behind.
        assertTrue(Robolectric.buildActivity(SecondLibAudioMixerExportActivity.class, nothing).setup().get().isFinishing());
        assertFalse(new File(StorageDirs.getAudioMixerDir(), "nothing.mp3").exists());
    }
}

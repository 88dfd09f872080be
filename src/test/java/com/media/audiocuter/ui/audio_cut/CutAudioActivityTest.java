/*
 * Exercises the audio cut screen end to end under Robolectric. A generated ten-second tone is
 * registered as device media, and the test drags the waveform handles with synthetic touches, sets
 * fades through the fade dialog, names the output in the save dialog, and then measures the
 * written file with TestMedia. The helpers share one pattern: run the paused main looper, let a
 * second pass where dialogs need it, and poll with waitUntil while background encoding finishes.
 * Other tests cover recreation with a strict player, naming rules in the save dialog, the return
 * path to the mix editor over EventBus and the FLAC conversion detour.
 */
package com.media.audiocuter.ui.audio_cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import app.albetia.export.SaveCutFragment;
import app.events.AudioSelectedEvent;
import app.media.model.AudioTrack2;
import app.media.util.StorageDirs;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.AudioCutterBinding;
import app.ui.binding.DialogAudioCutterSaveBinding;
import app.ui.binding.SaveMergeAudioBinding;
import app.ui.binding.VolumeControlBinding;

import com.media.audiocuter.view.albetia.AudioCutterSeekBar;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import testing.FileMetadataRetriever;
import testing.MediaStoreProvider;
import testing.TestMedia;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileMetadataRetriever.class)
public class CutAudioActivityTest {
    /**
     * Robolectric's application, used for intents, strings and the files directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private AudioTrack2 audio;

    /**
     * Each test gets a fresh 10 s tone at 440 Hz and 0.5 amplitude under Music. It is registered
     * with the test media provider, and the provider is also pointed at the cut output folder.
     */
    @Before
    public void tenSecondTone() {
        File tone = TestMedia.tone(new File(Environment.getExternalStorageDirectory(), "Music/tone.mp3"), 10, 440, 0.5);
        MediaStoreProvider.register().audio(tone, "album", "artist").scans(StorageDirs.getAlbeTiaDir());
        // The shadow player takes its media info from the provider, so it can prepare the
        // registered file.
        ShadowMediaPlayer.setMediaInfoProvider(MediaStoreProvider::mediaInfo);
        // The 10000 ms duration matches the 10 s tone; the seek bar works in tenths of that, 0 to
        // 100.
        audio = new AudioTrack2(1, tone.getAbsolutePath(), "tone.mp3", 10000, "album", "artist", true, false);
    }

    @Test
    public void cutsTheChosenSpanWithAFadeInAndShowsTheResult() {
        // Handles at 20 and 60 tenths cut 2.0 s to 6.0 s, giving 4 s, with a 2 s fade in.
        SaveMergeAudioBinding result = cutWithFade(20, 60, true, 2, "my cut");
        File output = new File(StorageDirs.getAlbeTiaDir(), "my cut.mp3");
        assertEquals("my cut.mp3", result.tvFileName.getText().toString());
        assertEquals(output.getAbsolutePath(), result.tvStorageLocation.getText().toString());
        assertEquals(4.0, TestMedia.duration(output), 0.15);
        // two seconds of fade in: the first tenths are far quieter than the tone after it
        assertTrue(TestMedia.meanVolume(output, 0, 0.3) < TestMedia.meanVolume(output, 2.5, 1) - 12);
    }

    @Test
    public void aFadeOutAloneFadesTheEndOfTheCutToItsLastSampleAndNothingAtItsStart() {
        // 10 to 55 tenths cuts 1.0 s to 5.5 s, which gives 4.5 s, with a 2 s fade out.
        cutWithFade(10, 55, false, 2, "sunset cut");
        File output = new File(StorageDirs.getAlbeTiaDir(), "sunset cut.mp3");
        assertEquals(4.5, TestMedia.duration(output), 0.15);
        double middle = TestMedia.meanVolume(output, 1, 1);
        // The opening 0.3 s is within 1 dB of the middle, so a fade out alone leaves the start
        // untouched.
        assertEquals(middle, TestMedia.meanVolume(output, 0, 0.3), 1);
        // the last quarter second still sounds, fading: the fade-out runs to the end of the 4.5 s
        double end = TestMedia.meanVolume(output, 4.25, 0.25);
        // Above -60 means the end still sounds; more than 12 below the middle means it is fading.
        assertTrue(end > -60 && end < middle - 12);
    }

    @Test
    public void aFadeOutLongerThanTheCutFadesTheWholeCutAndSavesIt() {
        // the dialog's default of 5 s on a 3 s ringtone
        cutWithFade(5, 35, false, 5, "ringtone");
        // 5 to 35 tenths is a 3 s cut under a 5 s fade out; it is still written at its full 3 s.
        File output = new File(StorageDirs.getAlbeTiaDir(), "ringtone.mp3");
        assertEquals(3.0, TestMedia.duration(output), 0.15);
    }

    @Test
    public void turningThePhoneKeepsTheScreenOnItsPreparedPlayer() {
        ActivityController<CutAudioActivity> controller = Robolectric.buildActivity(CutAudioActivity.class,
                CutAudioActivity.createIntent(context, audio, false)).setup();
        // as on a phone, a call in the wrong state fails
        shadowOf(controller.get().getViewModel().mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);

        // Rebuilds the activity as a rotation does. The player was set to fail on any call its
        // state does not allow, so this passes only if the new screen reuses it without
        // re-preparing it wrongly.
        controller.recreate();
        CutAudioActivity activity = controller.get();
        assertEquals("tone.mp3", activity.binding().tvMusicTitle.getText().toString());
        activity.binding().ivStartMusic.performClick();
        assertTrue(activity.getViewModel().mediaPlayer.isPlaying());
    }

    @Test
    public void theSaveDialogNumbersATakenNameAndRefusesAnEmptyOne() throws Exception {
        File taken = new File(StorageDirs.getAlbeTiaDir(), "tone_Cut audio.mp3");
        // createNewFile returns true only if the file was absent, so the folder must not already
        // hold this name when the test starts.
        assertTrue(taken.createNewFile());
        CutAudioActivity activity = Robolectric.buildActivity(CutAudioActivity.class,
                CutAudioActivity.createIntent(context, audio, false)).setup().get();

        activity.binding().cutt.performClick();
        BaseBindingDialogFragment dialog = dialog(activity, "AudioCutterSaveDialog");
        DialogAudioCutterSaveBinding save = (DialogAudioCutterSaveBinding) dialog.getBinding();
        // The proposed name is the track name without its extension plus "_Cut audio"; because
        // that file exists, " (1)" is added.
        assertEquals("tone_Cut audio (1)", save.edtName.getText().toString());

        save.edtName.setText("");
        save.btnSave.performClick();
        idle();
        assertEquals(context.getString(com.mp3cutter.mixaudio.musiceditor.R.string.please_enter_file_name),
                ShadowToast.getTextOfLatestToast());
        // The refusal keeps the dialog open, and no save fragment is put into layout_save.
        assertTrue(dialog.isAdded());
        assertNull(activity.getSupportFragmentManager().findFragmentById(com.mp3cutter.mixaudio.musiceditor.R.id.layout_save));
    }

    @Test
    public void fromTheMixEditorTheCutGoesBackToTheEditor() {
        Editor editor = new Editor();
        // Registered before the screen starts, so the event the cut posts is caught.
        // EventBus.getDefault is shared by the whole process.
        EventBus.getDefault().register(editor);
        CutAudioActivity activity = Robolectric.buildActivity(CutAudioActivity.class,
                CutAudioActivity.createIntent(context, audio, true)).setup().get();
        // Moving the end handle from 100 to 50 tenths cuts 0 to 5.0 s, the 5 s checked below.
        drag(activity.binding().audioCutterSeekBar, 100, 50, false);

        activity.binding().cutt.performClick();
        DialogAudioCutterSaveBinding save = (DialogAudioCutterSaveBinding) dialog(activity, "AudioCutterSaveDialog").getBinding();
        save.edtName.setText("for mix");
        save.btnSave.performClick();
        waitUntil(() -> !editor.events.isEmpty());
        // Unregistered so the shared bus does not keep delivering to this test's object later.
        EventBus.getDefault().unregister(editor);

        // Cuts for the mix go to "dir_for_mix" in the app's private files directory, not the cut
        // folder.
        File output = new File(new File(context.getFilesDir(), "dir_for_mix"), "for mix.mp3");
        assertNotNull(editor.events.get(0).audio);
        assertEquals(output.getAbsolutePath(), editor.events.get(0).audio.url);
        assertEquals(5.0, TestMedia.duration(output), 0.15);
        // The screen closes with RESULT_OK and the same track in its "audio" extra.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(output.getAbsolutePath(), ((AudioTrack2) shadowOf(activity).getResultIntent().getParcelableExtra("audio")).url);
    }

    @Test
    public void aFlacIsConvertedFirstThenTheCutScreenOpensOnTheConvertedFile() {
        // A 3 s tone saved under a .flac name; the screen asks to convert it before cutting.
        File flac = TestMedia.tone(new File(Environment.getExternalStorageDirectory(), "Music/song.flac"), 3, 440, 0.5);
        CutAudioActivity activity = Robolectric.buildActivity(CutAudioActivity.class, CutAudioActivity.createIntent(context,
                new AudioTrack2(2, flac.getAbsolutePath(), "song.flac", 3000, "album", "artist", true, false), false)).setup().get();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("NoticesDialog") != null);

        ((app.ui.binding.DialogConvertAudioNotificationBinding) dialog(activity, "NoticesDialog").getBinding()).btnConvert.performClick();
        // A lambda can capture only effectively final locals, so a one-element array carries the
        // started intent out of it.
        android.content.Intent[] next = new android.content.Intent[1];
        // The intent is saved while it is read, because the same call will not return it a second
        // time.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(CutAudioActivity.class.getName(), next[0].getComponent().getClassName());
        File converted = new File(((AudioTrack2) next[0].getParcelableExtra("audio")).url);
        // The converted file must be mp3 and keep the 3 s length.
        assertEquals("mp3", TestMedia.probe(converted, "stream=codec_name"));
        assertEquals(3.0, TestMedia.duration(converted), 0.1);
        assertTrue(activity.isFinishing());
    }

    /** The mix editor's side: it takes the cut track from the event. */
    public static final class Editor {
        /**
         * Filled on the bus's delivery thread and read by the test once waitUntil sees it
         * non-empty.
         */
        public final List<AudioSelectedEvent> events = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(AudioSelectedEvent event) {
            events.add(event);
        }
    }

    /**
     * Moves the handles to the span (tenths of a second; 100 ms a step), sets a fade in or out of the seconds in the fade
     * dialog, saves under the name and waits for the result.
     */
    private SaveMergeAudioBinding cutWithFade(int start, int end, boolean fadeIn, int seconds, String name) {
        // Each call opens a fresh screen on the setup tone, so the cuts in different tests do not
        // share state.
        CutAudioActivity activity = Robolectric.buildActivity(CutAudioActivity.class,
                CutAudioActivity.createIntent(context, audio, false)).setup().get();
        AudioCutterBinding binding = activity.binding();
        // End handle first, from 100 to the end position, then the start handle from 0; for (20,
        // 60) that is 100 to 60, then 0 to 20.
        drag(binding.audioCutterSeekBar, 100, end, false);
        drag(binding.audioCutterSeekBar, 0, start, true);

        // Opens the fade dialog, read through its "AudioConfigDialog" tag.
        binding.fade.performClick();
        VolumeControlBinding fade = (VolumeControlBinding) dialog(activity, "AudioConfigDialog").getBinding();
        (fadeIn ? fade.cbFadeIn : fade.cbFadeOut).performClick();
        (fadeIn ? fade.sbFadeIn : fade.sbFadeOut).setProgress(seconds);
        fade.btnConfirm.performClick();
        // Runs the confirm's posted work so the screen's fade mark is current before it is
        // checked.
        idle();
        // the screen's fade-in mark
        assertEquals(fadeIn, binding.cbFadeIn.isSelected());

        // Opens the save dialog; the file is written only after the name is set and save is
        // pressed.
        binding.cutt.performClick();
        DialogAudioCutterSaveBinding save = (DialogAudioCutterSaveBinding) dialog(activity, "AudioCutterSaveDialog").getBinding();
        save.edtName.setText(name);
        save.btnSave.performClick();
        // The save fragment appears in layout_save only once the cut starts, so the test polls for
        // it.
        SaveMergeAudioBinding result = ((SaveCutFragment) waitFor(activity, SaveCutFragment.class)).binding;
        // Its contents become visible when the file is done, and the callers read the name and
        // path from them.
        waitUntil(() -> result.layoutContents.getVisibility() == View.VISIBLE);
        return result;
    }

    /** Drags a handle of the waveform from one position to another, as a finger does. */
    private static void drag(AudioCutterSeekBar seekBar, int from, int to, boolean startHandle) {
        // The view sizes its wave from the width of the layout pass before, as on a phone's second pass.
        seekBar.requestLayout();
        // Runs the layout pass that was just requested, so progressToPixel uses the current width.
        idle();
        // The touch starts half a handle width off the position: to the left for the start handle
        // and to the right for the end handle. For from=100 on the end handle, that is
        // progressToPixel(-1, 100) plus handleWidth/2.
        float x = seekBar.progressToPixel(-1, from) + (startHandle ? -seekBar.handleWidth / 2f : seekBar.handleWidth / 2f);
        // The y sits 4 px above the bottom margin, inside the view's lower band.
        float y = seekBar.getMeasuredHeight() - seekBar.bottomMargin - 4;
        // The distance in pixels between the two positions, so after the move the handle sits at
        // the target position.
        float dx = seekBar.progressToPixel(-1, to) - seekBar.progressToPixel(-1, from);
        long time = SystemClock.uptimeMillis();
        // Down, a move halfway, a move to the end, then up, spread over 500 ms as a finger moves.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Runs the work the touch posts before the caller reads the result.
        idle();
    }

    /** The dialog shown under the tag, once shown; a second passes, as it does before a user taps in it. */
    private static BaseBindingDialogFragment dialog(CutAudioActivity activity, String tag) {
        idle();
        // Moves the paused main looper's clock on one second and runs whatever comes due, such as
        // delayed work posted by the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is the failure message, so a missing dialog is named.
        assertNotNull(tag, dialog);
        return (BaseBindingDialogFragment) dialog;
    }

    private static Fragment waitFor(CutAudioActivity activity, Class<?> type) {
        // A one-element array lets the lambda hand back the fragment it found.
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            found[0] = activity.getSupportFragmentManager().findFragmentById(com.mp3cutter.mixaudio.musiceditor.R.id.layout_save);
            return type.isInstance(found[0]);
        });
        return found[0];
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) {
        // A 60 s limit on the wait for background encoding.
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            // Each round runs the main looper first, so posts from worker threads are handled
            // before the condition is checked.
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            // Fails the test once the limit has passed without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The 50 ms pause leaves worker threads time to progress between checks.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // waitUntil declares no checked exception, so the interrupt is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
    }

    private static void idle() {
        // Runs only tasks already due; delayed ones need the clock moved, as dialog does.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Opens the audio picker screen in several modes over three generated tones registered as device
 * media. It reads what the pager's lists show by walking the view tree and clicks rows as a user
 * would. The helpers idle the main looper before reading, and shown polls until background loads
 * put rows on screen. The assertions tie each mode number to where a picked track goes: the cut
 * screen, the converter, the mixer editor, or the merge panel with no new screen.
 */
package com.media.audiocuter.ui.audio_select.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import app.audio.merge.MergeAudioDialogFragment;
import app.media.model.AudioTrack2;

import com.media.audiocuter.databinding.ActivityHomeAudioBinding;
import com.media.audiocuter.ui.audio_cut.CutAudioActivity;
import com.media.audiocuter.ui.convert_audio.ConvertAudioActivity;
import com.media.audiocuter.ui.mix.editor.AudioMixerEditorActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.MediaStoreProvider;
import testing.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class AudioHomeActivityTest {
    /**
     * Robolectric's external storage root; the tones and the expected paths are built under it.
     */
    private final File root = Environment.getExternalStorageDirectory();
    private Application app;

    @Before
    public void deviceWithAudio() {
        app = RuntimeEnvironment.getApplication();
        // Storage read and write permissions are granted up front, so the screen can list media
        // without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Three 2 s tones: two in Music and one in Podcasts, across two albums and two artists,
        // which give the groupings checked below.
        MediaStoreProvider.register()
                .audio(TestMedia.tone(new File(root, "Music/rain.mp3"), 2, 440, 0.5), "Weather", "Ann")
                .audio(TestMedia.tone(new File(root, "Music/wind.mp3"), 2, 660, 0.5), "Weather", "Bob")
                .audio(TestMedia.tone(new File(root, "Podcasts/talk.mp3"), 2, 330, 0.5), "Voices", "Bob");
    }

    @Test
    public void listsTheDeviceAudioInEachTabAndHandsThePickedTrackToTheTool() {
        AudioHomeActivity activity = open(100);
        ActivityHomeAudioBinding binding = (ActivityHomeAudioBinding) activity.getBinding();
        assertEquals(List.of("All tracks", "Albums", "Artists", "Files", "Folders"), tabs(binding));
        // The rows come in the reverse of the order the tracks were registered.
        assertEquals(List.of("talk.mp3", "wind.mp3", "rain.mp3"), rows(activity, R.id.tv_track_name));

        binding.viewPager.setCurrentItem(1, false);
        // Sorted before comparing, because the test fixes the set of albums and not their order.
        assertEquals(List.of("Voices", "Weather"), sorted(shown(activity, R.id.tv_folder)));
        binding.viewPager.setCurrentItem(2, false);
        assertEquals(List.of("Ann", "Bob"), sorted(shown(activity, R.id.tv_singer_name)));
        binding.viewPager.setCurrentItem(3, false);
        // The Files page is only required to include both folders; any other entries it lists are
        // not checked.
        assertTrue(shown(activity, R.id.tv_folder_name).containsAll(List.of("Music", "Podcasts")));
        binding.viewPager.setCurrentItem(4, false);
        assertEquals(List.of("Music", "Podcasts"), sorted(shown(activity, R.id.tv_folder_name)));
        // a folder opens on its tracks; picking one opens the cut screen on it
        click(activity, R.id.tv_folder_name, "Music");
        // Inside Music only its two tracks are listed, again newest registered first.
        assertEquals(List.of("wind.mp3", "rain.mp3"), shown(activity, R.id.tv_track_name));
        click(activity, R.id.tv_track_name, "rain.mp3");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CutAudioActivity.class.getName(), next.getComponent().getClassName());
        // The picked track reaches the cut screen with its full path in the "audio" extra.
        assertEquals(new File(root, "Music/rain.mp3").getAbsolutePath(), ((AudioTrack2) next.getParcelableExtra("audio")).url);
    }

    @Test
    public void searchNarrowsAllTracksAndTheModeNamesTheTool() {
        AudioHomeActivity activity = open(600);
        ActivityHomeAudioBinding binding = (ActivityHomeAudioBinding) activity.getBinding();
        // Opening the search bar shows the search layout, and the search filters the All tracks
        // list.
        binding.btnSearch.performClick();
        assertEquals(View.VISIBLE, binding.layoutSearch.getVisibility());
        // Upper-case "WIND" still finds wind.mp3, so matching ignores case.
        binding.edtSearch.setText("WIND");
        assertEquals(List.of("wind.mp3"), rows(activity, R.id.tv_track_name));
        binding.edtSearch.setText("thunder");
        // rows is used here rather than shown, which would poll for up to 20 s while the list is
        // empty.
        assertEquals(List.of(), rows(activity, R.id.tv_track_name));
        binding.btnCancelSearch.performClick();
        // Cancelling the search restores all three tracks.
        assertEquals(3, rows(activity, R.id.tv_track_name).size());

        click(activity, R.id.tv_track_name, "talk.mp3");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // In mode 600 a picked track goes to the converter, passed in the "convert_audio" extra.
        assertEquals(ConvertAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("talk.mp3", ((AudioTrack2) next.getParcelableExtra("convert_audio")).name);

        AudioHomeActivity mixer = open(700);
        click(mixer, R.id.tv_track_name, "rain.mp3");
        // In mode 700 a picked track goes to the mixer editor.
        assertEquals(AudioMixerEditorActivity.class.getName(), shadowOf(mixer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mergeModeGathersPickedTracksInTheSlidingPanel() {
        AudioHomeActivity activity = open(200);
        ActivityHomeAudioBinding binding = (ActivityHomeAudioBinding) activity.getBinding();
        // In mode 200 the merge panel is shown, and it holds the fragment found by its container
        // id.
        assertEquals(View.VISIBLE, binding.layoutMergeAudioSelected.getVisibility());
        MergeAudioDialogFragment panel = (MergeAudioDialogFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.layout_merge_audio_selected);
        click(activity, R.id.tv_track_name, "rain.mp3");
        assertEquals("rain.mp3", panel.getViewModel().selectedTracksLiveData.getValue().name);
        // Picking only adds to the panel; no activity is started.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    private AudioHomeActivity open(int mode) {
        // The same screen is opened in a new activity for each mode number the caller passes in.
        ActivityController<AudioHomeActivity> controller =
                Robolectric.buildActivity(AudioHomeActivity.class, AudioHomeActivity.createIntent(app, mode)).setup();
        AudioHomeActivity activity = controller.get();
        // The result is ignored; the call only waits until the track rows have loaded.
        shown(activity, R.id.tv_track_name);
        return activity;
    }

    private static List<String> tabs(ActivityHomeAudioBinding binding) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            names.add(String.valueOf(binding.tabLayout.getTabAt(i).getText()));
        }
        return names;
    }

    /** The texts of the given view in the rows shown by the visible lists of the current page. */
    private static List<String> rows(AudioHomeActivity activity, int textId) {
        // Runs pending main-thread work first, so the adapters' latest data is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), textId, texts);
        return texts;
    }

    private static void collect(View view, int textId, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so those subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && view.getId() == textId) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first over the children in order, so texts come out in on-screen tree order.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), textId, texts);
            }
        }
    }

    /** Clicks the row whose text view shows the text. */
    private static void click(AudioHomeActivity activity, int textId, String text) {
        View row = find(activity.getWindow().getDecorView(), textId, text);
        // Climbs from the text view to the nearest ancestor with a click listener, which is the
        // clickable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Runs the work the click posts, such as the list change or the start of the next
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, int textId, String text) {
        // contentEquals compares the view's CharSequence by content, which works for styled text
        // too.
        if (view instanceof TextView && view.getId() == textId && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), textId, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no visible matching view is found in this subtree.
        return null;
    }

    private static List<String> sorted(List<String> list) {
        // Sorts a copy so the caller's list keeps its order.
        List<String> copy = new ArrayList<>(list);
        java.util.Collections.sort(copy);
        return copy;
    }

    /** The rows a list shows once the background loads have reached the main thread (bounded wait). */
    private static List<String> shown(AudioHomeActivity activity, int textId) {
        // A 20 s limit on the wait for the background loads.
        long end = System.currentTimeMillis() + 20000;
        List<String> texts = rows(activity, textId);
        // Polls every 20 ms while nothing is shown; after the limit it returns the empty list
        // without failing, and the caller's assertion decides.
        while (texts.isEmpty() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            texts = rows(activity, textId);
        }
        return texts;
    }
}

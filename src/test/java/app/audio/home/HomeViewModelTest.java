/*
 * Drives the home view model against a test media store filled with generated tones and clips,
 * some in ordinary folders and some in the program's own output folders from StorageDirs. The
 * first test reads the device-wide lists, groups them into albums, artists and folders as the home
 * screen does, then loads each per-kind list of own output. The second test checks that an empty
 * store gives empty lists rather than nothing. await bridges the view model's background work and
 * the test thread by running the main looper until a LiveData holds a value.
 */
package app.audio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.media.model.AudioAlbum;
import app.media.model.AudioArtist;
import app.media.model.AudioFolder;
import app.media.model.AudioTrack2;
import app.media.model.VideoFolder;
import app.media.model.VideoItem;
import app.media.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.MediaStoreProvider;
import testing.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * JUnit makes a new instance of the class for each test method, so each test starts with a
     * fresh view model.
     */
    private final HomeViewModel viewModel = new HomeViewModel();
    private Application app;

    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        // Granted on the test application before each test, so the loaders run as if the user had
        // already allowed storage access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void publishesDeviceMediaAndEachKindOfOwnOutput() {
        // The eight tones comprise three outside the app's folders and one in each of five output
        // folders. Seven carry album Weather and one Voices; Ann is the artist on six and Bob on
        // two, across both albums. Of the three videos, two sit in output folders.
        MediaStoreProvider store = MediaStoreProvider.register()
                .audio(tone(new File(root, "Music/rain.mp3")), "Weather", "Ann")
                .audio(tone(new File(root, "Music/wind.mp3")), "Weather", "Bob")
                .audio(tone(new File(root, "Download/talk.mp3")), "Voices", "Bob")
                .audio(tone(new File(StorageDirs.getAlbeTiaDir(), "cut.mp3")), "Weather", "Ann")
                .audio(tone(new File(StorageDirs.getAudioMergeDir(), "merged.mp3")), "Weather", "Ann")
                .audio(tone(new File(StorageDirs.getAudioMixerDir(), "mixed.mp3")), "Weather", "Ann")
                .audio(tone(new File(StorageDirs.getMoreDir(), "faster.mp3")), "Weather", "Ann")
                .audio(tone(new File(StorageDirs.getVideoToAudioDir(), "sound.mp3")), "Weather", "Ann")
                .video(video(new File(root, "Movies/trip.mp4")))
                .video(video(new File(StorageDirs.getVideoCutDir(), "short.mp4")))
                .video(video(new File(StorageDirs.getVideoMergeDir(), "joined.mp4")));

        viewModel.loadMedias(app);
        ArrayList<AudioTrack2> audios = await(viewModel.audios);
        ArrayList<VideoItem> videos = await(viewModel.videos);
        // All eight tones are listed, including those in the output folders.
        assertEquals(8, audios.size());
        // sound.mp3 is the last tone registered, so with newest first it comes at index 0 and the
        // first one registered, rain.mp3, at index 7.
        assertEquals("sound.mp3", audios.get(0).name); // newest first
        assertEquals(new File(root, "Music/rain.mp3").getAbsolutePath(), audios.get(7).url);
        // Each tone lasts one second, so its duration in milliseconds is about 1000; the bound
        // leaves room for a slightly short reading.
        assertTrue(audios.get(7).duration > 900);
        assertEquals(3, videos.size());

        // as the home screen does once the lists arrive
        viewModel.loadAlbums(audios);
        viewModel.loadArtists(audios);
        viewModel.loadAudioFolders(audios);
        viewModel.loadVideoFolders(videos);
        List<String> albums = new ArrayList<>();
        for (AudioAlbum album : await(viewModel.albums)) {
            albums.add(album.name + ":" + album.audios.size());
        }
        assertEquals(new TreeSet<>(List.of("Weather:7", "Voices:1")), new TreeSet<>(albums));
        List<String> artists = new ArrayList<>();
        for (AudioArtist artist : await(viewModel.artists)) {
            artists.add(artist.name + ":" + artist.audios.size() + ":" + artist.numberOfAlbums);
        }
        // Each entry reads name, track count and album count: Bob's two tracks lie in two albums,
        // Ann's six in one.
        assertEquals(new TreeSet<>(List.of("Ann:6:1", "Bob:2:2")), new TreeSet<>(artists));
        List<String> folders = new ArrayList<>();
        for (AudioFolder folder : await(viewModel.audioFolders)) {
            folders.add(folder.name + ":" + folder.audios.size());
        }
        // Folder names are the last part of each track's directory, so the five output folders
        // each appear with their one file next to Music and Download.
        assertEquals(new TreeSet<>(List.of("Music:2", "Download:1", "shark audio cut:1", "shark audio merge:1",
                "shark audio mixer:1", "shark more:1", "shark video to audio:1")), new TreeSet<>(folders));
        List<String> videoFolders = new ArrayList<>();
        for (VideoFolder folder : await(viewModel.videoFolders)) {
            videoFolders.add(new File(folder.path).getName() + ":" + folder.videos.size());
        }
        assertEquals(new TreeSet<>(List.of("Movies:1", "shark video cut:1", "shark video merge:1")), new TreeSet<>(videoFolders));

        viewModel.loadMyCutAudios();
        viewModel.loadMyMergeAudios();
        viewModel.loadMyMixAudios();
        viewModel.loadMyMoreAudios();
        viewModel.loadMyVideoToAudios();
        viewModel.loadMyCutVideos();
        viewModel.loadMyMergeVideos();
        // The loaders publish into fields named differently from themselves: merge goes to
        // favoriteAudios, mix to deletedAudios, more to recentAudios, video-to-audio to
        // sharedAudios, cut videos to recentVideos and merged videos to favoriteVideos.
        assertEquals("cut.mp3", onlyAudio(viewModel.myCutAudios));
        assertEquals("merged.mp3", onlyAudio(viewModel.favoriteAudios));
        assertEquals("mixed.mp3", onlyAudio(viewModel.deletedAudios));
        assertEquals("faster.mp3", onlyAudio(viewModel.recentAudios));
        assertEquals("sound.mp3", onlyAudio(viewModel.sharedAudios));
        // Only the clip in the video-cut folder is listed; the one in Movies and the merged one
        // are not.
        assertEquals(1, await(viewModel.recentVideos).size());
        assertEquals("short.mp4", await(viewModel.recentVideos).get(0).name);
        assertEquals("joined.mp4", await(viewModel.favoriteVideos).get(0).name);
    }

    @Test
    public void anEmptyStoreGivesNoMediaAndEmptyOwnLists() {
        // Registering with nothing added leaves the store empty.
        MediaStoreProvider.register();
        viewModel.loadMedias(app);
        viewModel.loadMyCutAudios();
        viewModel.loadMyCutVideos();
        // await returns only once a value is non-null, so these checks pass only if the loaders
        // publish empty lists; a null after the 20 s wait would make size() throw.
        assertEquals(0, await(viewModel.myCutAudios).size());
        assertEquals(0, await(viewModel.recentVideos).size());
        assertEquals(0, await(viewModel.audios).size());
        assertEquals(0, await(viewModel.videos).size());
    }

    private static String onlyAudio(LiveData<ArrayList<AudioTrack2>> list) {
        ArrayList<AudioTrack2> audios = await(list);
        // Exactly one file may land in each own-output list.
        assertEquals(1, audios.size());
        return audios.get(0).name;
    }

    private static File tone(File file) {
        // Makes a one-second tone at the given path.
        return TestMedia.tone(file, 1, 440, 0.5);
    }

    private static File video(File file) {
        return TestMedia.video(file, 1, 64, 64, 10, false);
    }

    /** The value the view model publishes, letting its IO work finish and its main-thread part run. */
    static <T> T await(LiveData<T> data) {
        // Waits at most 20 s and then returns whatever is there, possibly null.
        long end = System.currentTimeMillis() + 20000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            // Runs the main-thread tasks the background work has posted, such as LiveData updates,
            // while the sleep gives the worker thread time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return data.getValue();
    }
}

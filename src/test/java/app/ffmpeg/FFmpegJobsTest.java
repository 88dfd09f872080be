/*
 * Runs each ffmpeg job class on tones and clips made by TestMedia, then checks the file the job
 * reports and the length, codec, size or rate probed back from it. Outcome records what a job
 * tells its listener and lets the test wait for it. run drives the coroutine jobs with
 * runBlocking; jobs that report from another thread, such as AudioConverter and the video cuts,
 * also need await. All inputs and most outputs sit in a temporary folder whose name contains a
 * space.
 */
package app.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.media.model.AudioTrack2;
import app.media.util.StorageDirs;
import app.mix.engine.AudioMixerItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TestMedia;

/** The program's ffmpeg jobs, each run as its callers run it, on media made for the test. */
@RunWith(RobolectricTestRunner.class)
public class FFmpegJobsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** What a job told its listener. */
    static final class Outcome implements OnExecCmdListener {
        /**
         * Set only by onSuccess, so it stays null when a job fails.
         */
        File saved;
        boolean failed;
        final List<Float> progress = new ArrayList<>();
        /**
         * A single count, released by either success or failure, so await returns on whichever
         * callback comes first.
         */
        final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void onFailure() {
            failed = true;
            done.countDown();
        }

        @Override
        public boolean onSuccess(File file) {
            saved = file;
            done.countDown();
            return true;
        }

        /** The jobs that go through FFmpegCmd end on a thread of their own. */
        Outcome await() throws InterruptedException {
            // Fails the test if neither callback arrives within 60 s, instead of hanging.
            assertTrue(done.await(60, TimeUnit.SECONDS));
            return this;
        }

        @Override
        public void onProgress(float f) {
            // Kept in call order; the conversion test expects the last value near 1, so progress
            // arrives as a fraction of the whole.
            progress.add(f);
        }
    }

    /** A folder with a space in its name, as users' folders have: the commands quote the paths. */
    private File dir() throws IOException {
        File dir = new File(temp.getRoot(), "my media");
        // dir is called several times in one test; mkdirs simply returns false once the folder
        // exists, so every call shares one folder.
        dir.mkdirs();
        return dir;
    }

    /** Runs a job as the program's coroutine scopes do, to its end. */
    private static void run(Function2 job) throws InterruptedException {
        // runBlocking returns when the job's coroutine completes, which may come before a job that
        // hands off to another thread has told its listener.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, job);
    }

    @Test
    public void cutAudioKeepsTheChosenSpanReEncodedOrCopied() throws Exception {
        File tone = TestMedia.tone(new File(dir(), "tone.mp3"), 5, 440, 0.5);
        // The same cut runs twice, once with re-encoding on and once with it off, each to its own
        // output.
        for (boolean reencode : new boolean[]{true, false}) {
            File out = new File(dir(), "cut " + reencode + ".mp3");
            Outcome outcome = new Outcome();
            // From the 5 s tone, the arguments 3.5 and 1 give a 2.5 s result, so the span runs
            // from 1 s to 3.5 s.
            run(new CutAudioTask(3.5f, 1f, outcome, 128000, reencode, tone, out, null));
            assertEquals(out, outcome.saved);
            assertEquals(2.5, TestMedia.duration(out), 0.1);
        }
    }

    @Test
    public void mergeAudioJoinsTracksEndToEnd() throws Exception {
        File first = TestMedia.tone(new File(dir(), "first.mp3"), 2, 440, 0.5);
        File second = TestMedia.tone(new File(dir(), "second.wav"), 3, 660, 0.5);
        File out = new File(dir(), "merged.mp3");
        Outcome outcome = new Outcome();
        // The inputs are an MP3 and a WAV, so the merge must accept mixed formats; their 2 s and 3
        // s give 5 s in total.
        run(new MergeAudioTask(outcome, new ArrayList<>(Arrays.asList(first, second)), out, 5000, null));
        assertEquals(out, outcome.saved);
        assertEquals(5.0, TestMedia.duration(out), 0.1);
    }

    @Test
    public void mixLastsAsLongAsTheLongestTrack() throws Exception {
        File longer = TestMedia.tone(new File(dir(), "long.mp3"), 4, 440, 0.5);
        File shorter = TestMedia.tone(new File(dir(), "short.wav"), 2, 660, 0.5);
        ArrayList<AudioMixerItem> items = new ArrayList<>();
        items.add(new AudioMixerItem(0, new AudioTrack2(1, longer.getPath(), "long", 4000, "", "", true, false)));
        items.add(new AudioMixerItem(1, new AudioTrack2(2, shorter.getPath(), "short", 2000, "", "", true, false), 0, 0, 50));
        Outcome outcome = new Outcome();
        run(new MixAudioTask(items, outcome, "my mix", null));
        // The mix job takes a name, not a file: it writes name plus ".mp3" into StorageDirs' mixer
        // folder, outside the temporary folder.
        assertEquals(new File(StorageDirs.getAudioMixerDir(), "my mix.mp3"), outcome.saved);
        // The result follows the 4 s track, not the 2 s one.
        assertEquals(4.0, TestMedia.duration(outcome.saved), 0.1);
    }

    @Test
    public void mergeVideosOfSameAndOfDifferentCodecsAddsTheirLengths() throws Exception {
        File first = TestMedia.video(new File(dir(), "first.mp4"), 1, 320, 240, 25, true);
        File second = TestMedia.video(new File(dir(), "second.mp4"), 2, 320, 240, 25, true);
        // Same codecs: the concat list the merge screen writes, copied stream by stream.
        File list = new File(dir(), "mergeVideos.txt");
        // One quoted "file" line per input, the list form ffmpeg's concat demuxer reads; the
        // quotes keep the space in the folder name inside the path.
        Files.write(list.toPath(), ("file '" + first + "'\nfile '" + second + "'\n").getBytes());
        File same = new File(dir(), "same.mp4");
        // The command is held in a Kotlin Ref and reused for the second job by overwriting
        // element.
        Ref.ObjectRef<String> command = new Ref.ObjectRef<>();
        // "-safe 0" lets the concat demuxer take absolute paths, and "-c copy" copies the streams
        // without re-encoding, which works only when both inputs share codecs.
        command.element = "-f concat -safe 0 -i '" + list + "' -c copy '" + same + "'";
        Outcome outcome = new Outcome();
        run(new MergeSameCodecsCoroutine(command, outcome, same, null));
        assertEquals(same, outcome.saved);
        assertEquals(3.0, TestMedia.duration(same), 0.15);
        // Different codecs: decoded and joined by the concat filter.
        File different = new File(dir(), "different.mp4");
        // The concat filter decodes both inputs' first video and audio streams and joins them into
        // [outv] and [outa]; the map options send those to the output, which is therefore encoded
        // anew.
        command.element = " -i '" + first + "' -i '" + second + "' -filter_complex \"[0:v:0][0:a:0][1:v:0][1:a:0]concat=n=2:v=1:a=1[outv][outa]\" -map \"[outv]\" -map \"[outa]\" '" + different + "'";
        outcome = new Outcome();
        run(new MergeDifferentCodecsCoroutine(command, outcome, different, null));
        assertEquals(different, outcome.saved);
        assertEquals(3.0, TestMedia.duration(different), 0.15);
    }

    @Test
    public void convertAudioWritesTheFormatAndBitrateAskedForAndReportsProgress() throws Exception {
        File tone = TestMedia.tone(new File(dir(), "tone.wav"), 3, 440, 0.5);
        File out = new File(dir(), "converted.mp3");
        Outcome outcome = new Outcome();
        AudioConverter.convertAudio(tone, out, 3, 96000, outcome);
        outcome.await();
        assertEquals(out, outcome.saved);
        assertEquals("mp3", TestMedia.probe(out, "stream=codec_name"));
        assertEquals("96000", TestMedia.probe(out, "stream=bit_rate"));
        assertFalse(outcome.progress.isEmpty());
        // The last progress value lies within 0.05 of 1, the whole file done.
        assertEquals(1f, outcome.progress.get(outcome.progress.size() - 1), 0.05f);
    }

    @Test
    public void cutVideoKeepsTheChosenSpanReEncodedOrCopied() throws Exception {
        File video = TestMedia.video(new File(dir(), "clip.mp4"), 4, 320, 240, 25, true);
        File encoded = new File(dir(), "encoded.mp4");
        Outcome outcome = new Outcome();
        // Cutting from 1 s to 3 s of the 4 s clip leaves 2 s.
        run(new CutVideoCoroutine(video, 1, 3, 0, encoded, outcome, null));
        outcome.await();
        assertEquals(encoded, outcome.saved);
        assertEquals(2.0, TestMedia.duration(encoded), 0.15);
        File copied = new File(dir(), "copied.mp4");
        outcome = new Outcome();
        run(new CutVideoReEncodeCoroutine(video, 1, 3, 0, copied, outcome, null));
        outcome.await();
        assertEquals(copied, outcome.saved);
        // The file written by CutVideoReEncodeCoroutine keeps the clip's h264 codec and may be up
        // to 0.3 s off the 2 s.
        assertEquals("copy keeps the codec", "h264", TestMedia.probeVideo(copied, "stream=codec_name"));
        assertEquals(2.0, TestMedia.duration(copied), 0.3);
    }

    @Test
    public void scaleAndFrameRateChangeTheVideo() throws Exception {
        File video = TestMedia.video(new File(dir(), "clip.mp4"), 1, 320, 240, 25, true);
        File scaled = new File(dir(), "scaled.mp4");
        Outcome outcome = new Outcome();
        // force_original_aspect_ratio=decrease fits the 320x240 clip into 200x150; pad then
        // centres it on a 200x200 frame with 25-pixel bands above and below, so both sides probe
        // as 200.
        run(new ScaleVideoCoroutine("-i '" + video + "' -vf \"scale=200:200:force_original_aspect_ratio=decrease,pad=200:200:(ow-iw)/2:(oh-ih)/2\" '" + scaled + "'", outcome, scaled, null));
        assertEquals(scaled, outcome.saved);
        assertEquals("200", TestMedia.probeVideo(scaled, "stream=width"));
        assertEquals("200", TestMedia.probeVideo(scaled, "stream=height"));
        File slower = new File(dir(), "slower.mp4");
        outcome = new Outcome();
        // "-r 10" sets the output frame rate, which ffprobe reports as the fraction 10/1.
        run(new SetFrameRateCoroutine("-i '" + video + "' -r 10 '" + slower + "'", outcome, slower, null));
        assertEquals(slower, outcome.saved);
        assertEquals("10/1", TestMedia.probeVideo(slower, "stream=r_frame_rate"));
    }

    @Test
    public void aMissingInputReportsFailureAndLeavesNoOutput() throws Exception {
        File missing = new File(dir(), "gone.mp3");
        File out = new File(dir(), "out.mp3");
        Outcome outcome = new Outcome();
        // A missing input must end in onFailure with no saved file, and no output may be left
        // behind.
        run(new CutAudioTask(2f, 0f, outcome, 0, true, missing, out, null));
        assertTrue(outcome.failed);
        assertNull(outcome.saved);
        assertFalse(out.exists());
        outcome = new Outcome();
        // The converter reports from its own thread, so the failure is awaited before it is
        // checked.
        AudioConverter.convertAudio(missing, out, 2, 0, outcome);
        outcome.await();
        assertTrue(outcome.failed);
        assertNull(outcome.saved);
        assertFalse(out.exists());
    }
}

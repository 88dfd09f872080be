package testing;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Media files for tests, made with Debian's ffmpeg, and their durations as ffprobe reads them. */
public final class TestMedia {
    private TestMedia() {
    }

    /** A sine tone of the given length; the codec follows the file's extension (mp3, m4a, wav, ogg, flac, ...). */
    public static File tone(File out, double seconds, int frequency, double volume) {
        return run(out, "-f", "lavfi", "-i", "sine=frequency=" + frequency + ":sample_rate=44100:duration=" + seconds,
                "-af", "volume=" + volume, "-ac", "2");
    }

    /** A test-pattern video with (or without) a tone as its sound track. */
    public static File video(File out, double seconds, int width, int height, int fps, boolean withSound) {
        List<String> args = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i",
                "testsrc=size=" + width + "x" + height + ":rate=" + fps + ":duration=" + seconds));
        if (withSound) {
            args.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        // A key frame each second and no B-frames, as a phone camera records.
        args.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-g", String.valueOf(fps), "-bf", "0", "-shortest"));
        return run(out, args.toArray(new String[0]));
    }

    /** The file's duration in seconds (ffprobe). */
    public static double duration(File file) {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** One stream or format entry as ffprobe prints it, e.g. "stream=codec_name" or "format=bit_rate". */
    public static String probe(File file, String entry) {
        String stream = entry.startsWith("stream=") ? "a:0" : null;
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-show_entries", entry,
                "-of", "default=noprint_wrappers=1:nokey=1"));
        if (stream != null) {
            cmd.addAll(Arrays.asList("-select_streams", stream));
        }
        cmd.add(file.getAbsolutePath());
        return exec(cmd).trim().split("\n")[0];
    }

    /** One entry of the first video stream, e.g. "stream=width" or "stream=r_frame_rate". */
    public static String probeVideo(File file, String entry) {
        return exec(Arrays.asList("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entry,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath())).trim().split("\n")[0];
    }

    /** The mean volume in dB of a stretch of the file's sound (ffmpeg's volumedetect). */
    public static double meanVolume(File file, double start, double seconds) {
        String output = exec(Arrays.asList("ffmpeg", "-v", "info", "-ss", String.valueOf(start), "-t", String.valueOf(seconds),
                "-i", file.getAbsolutePath(), "-af", "volumedetect", "-f", "null", "-"));
        java.util.regex.Matcher mean = java.util.regex.Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(output);
        if (!mean.find()) {
            throw new IllegalStateException("no volume in " + output);
        }
        return Double.parseDouble(mean.group(1));
    }

    private static File run(File out, String... args) {
        out.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getAbsolutePath());
        exec(cmd);
        return out;
    }

    private static String exec(List<String> cmd) {
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) {
                throw new IllegalStateException(cmd + " failed: " + output);
            }
            return output;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}

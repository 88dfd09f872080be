/*
 * Stand-in for mobile-ffmpeg's FFmpeg (mobile-ffmpeg is not served here): runs the ffmpeg program on PATH with the
 * same arguments, blocking, and returns its exit code (0 success, 255 cancelled).
 */
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static final int RETURN_CODE_CANCEL = 255;

    /** Runs a command line whose arguments are split as a shell splits them ('...' and "..." quote, quotes removed). */
    public static int execute(String command) {
        return run(split(command), Config.statisticsCallback);
    }

    /** Runs ffmpeg with these arguments; tells the callback (if any) the time reached; keeps the output for Config. */
    public static int run(String[] arguments, StatisticsCallback callback) {
        // The library runs FFmpeg in-process through its native code; this stub instead starts an
        // external ffmpeg and prepends these options so progress lines arrive on standard output.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-nostats", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        Process process;
        try {
            process = new ProcessBuilder(command).start();
        } catch (IOException e) {
            Config.lastCommandOutput = String.valueOf(e);
            return 1;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Thread logReader = new Thread(() -> {
            try {
                process.getErrorStream().transferTo(output);
            } catch (IOException ignored) {
            }
        });
        Thread progressReader = new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (callback != null && line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                        // Only the output time is reported, turned from microseconds into
                        // milliseconds; the library's statistics also carry frame number, size,
                        // bitrate and speed.
                        callback.apply(new Statistics((int) (Long.parseLong(line.substring(12).trim()) / 1000)));
                    }
                }
            } catch (IOException | NumberFormatException ignored) {
            }
        });
        logReader.start();
        progressReader.start();
        int returnCode;
        try {
            returnCode = process.waitFor();
            logReader.join();
            progressReader.join();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            returnCode = RETURN_CODE_CANCEL;
        }
        Config.lastCommandOutput = output.toString();
        return returnCode;
    }

    static String[] split(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder argument = new StringBuilder();
        boolean inArgument = false;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    argument.append(c);
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
                inArgument = true;
            } else if (Character.isWhitespace(c)) {
                if (inArgument) {
                    arguments.add(argument.toString());
                    argument.setLength(0);
                    inArgument = false;
                }
            } else {
                argument.append(c);
                inArgument = true;
            }
        }
        if (inArgument) {
            arguments.add(argument.toString());
        }
        return arguments.toArray(new String[0]);
    }
}

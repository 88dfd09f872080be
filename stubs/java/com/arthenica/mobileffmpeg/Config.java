/*
 * Stand-in for mobile-ffmpeg's Config (mobile-ffmpeg is not served here): the statistics callback that FFmpeg.execute
 * calls, and the output of the last command.
 */
package com.arthenica.mobileffmpeg;

import android.util.Log;

public class Config {
    static volatile StatisticsCallback statisticsCallback;
    static volatile String lastCommandOutput = "";

    /** The callback told the statistics while FFmpeg.execute runs; null for none. */
    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    public static void printLastCommandOutput(int logPriority) {
        Log.println(logPriority, "mobile-ffmpeg", lastCommandOutput);
    }
}

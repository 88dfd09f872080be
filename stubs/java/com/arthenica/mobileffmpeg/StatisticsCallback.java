/*
 * Stand-in for mobile-ffmpeg's StatisticsCallback (mobile-ffmpeg is not served here): told the statistics while a
 * command runs.
 */
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}

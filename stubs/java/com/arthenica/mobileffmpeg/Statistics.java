/*
 * Stand-in for mobile-ffmpeg's Statistics (mobile-ffmpeg is not served here): how far the running command has come.
 */
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    /** The output time reached, in milliseconds. */
    public int getTime() {
        return time;
    }
}

package com.zallatix.mediaplayer.listeners;

/** Told the length and the position (seconds) of the player's track when they change. */
public interface OnMediaDurationsListener {
    void onDurationChanged(int end, int current);
}

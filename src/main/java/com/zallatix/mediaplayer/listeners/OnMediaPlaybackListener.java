package com.zallatix.mediaplayer.listeners;

/** Told when the player's track is ready, has played to its end, or failed. */
public interface OnMediaPlaybackListener {
    void onPrepared();

    void onCompletion();

    void onError(int what, String message);
}

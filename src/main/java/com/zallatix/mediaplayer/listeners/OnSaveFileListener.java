package com.zallatix.mediaplayer.listeners;

/** Told how far the player's SaveFile has come (percent), then the path it wrote, or why it failed. */
public interface OnSaveFileListener {
    void onProgress(int percent);

    void onCompletion(String path);

    void onError(String message);
}

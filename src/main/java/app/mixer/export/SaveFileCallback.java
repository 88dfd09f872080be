/*
 * Save listener that records whether a file save succeeded in a shared boolean box that the export
 * task reads.
 */
package app.mixer.export;

import com.zallatix.mediaplayer.listeners.OnSaveFileListener;

import kotlin.jvm.internal.Ref;

public final class SaveFileCallback implements OnSaveFileListener {
    public final Ref.BooleanRef success;

    public SaveFileCallback(Ref.BooleanRef booleanRef) {
        this.success = booleanRef;
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onCompletion(String str) {
        // Completion sets true and an error sets false; progress updates are ignored.
        this.success.element = true;
    }

    @Override
    public void onError(String str) {
        this.success.element = false;
    }
}

/*
 * Forwards each edit of a search field to the activity's current searchListener as a plain string;
 * the before and after hooks only check their argument.
 */
package app.audio.album;

import android.text.Editable;
import android.text.TextWatcher;

import app.events.ErrorListener;
import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final AudioHomeActivity activity;

    public SearchTextWatcher(AudioHomeActivity audioHomeActivity) {
        this.activity = audioHomeActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "sharSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "sharSequence");
        // The listener is read on every change, so whichever fragment set it last receives the
        // text; with none set, the change is ignored.
        ErrorListener errorListener = this.activity.searchListener;
        if (errorListener != null) {
            errorListener.onError(charSequence.toString());
        }
    }
}

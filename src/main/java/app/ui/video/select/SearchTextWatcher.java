/*
 * Forwards each edit of a text field to the search controller of VideoHomeActivity, so typing
 * filters whatever list registered that controller.
 */
package app.ui.video.select;

import android.text.Editable;
import android.text.TextWatcher;

import app.events.ErrorListener;

import kotlin.jvm.internal.Intrinsics;

import com.media.audiocuter.ui.video.fragment.VideoHomeActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final VideoHomeActivity activity;

    public SearchTextWatcher(VideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "sharSequence");
    }

    /**
     * The whole current text, not only the changed span, is sent on every change. The controller
     * is read each time, so one set later still receives later edits, while edits made when it is
     * null are dropped.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "sharSequence");
        ErrorListener searchListener = activity.searchController;
        if (searchListener != null) {
            searchListener.onError(charSequence.toString());
        }

    }
}

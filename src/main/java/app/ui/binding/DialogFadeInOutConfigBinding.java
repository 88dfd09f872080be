/*
 * Gathers the fade dialog's views into public final fields: one set for fade in, a matching set
 * for fade out, plus shared cancel, confirm and error views. The constructor only stores what the
 * caller found, and getRoot returns the frame at the top for the host to attach. The fields come
 * in in/out pairs such as cbFadeIn and cbFadeOut, or sbFadeIn and sbFadeOut, so each field for one
 * side has a same-named counterpart on the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.xw.repo.BubbleSeekBar;

/** The fade dialog of video to audio: fade in and out, each with its switch, icon, length bar and labels. */
public final class DialogFadeInOutConfigBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View btnCancel;
    public final CardView btnConfirm;
    public final AppCompatImageView cbFadeIn;
    public final AppCompatImageView cbFadeOut;
    public final AppCompatImageView ivFadeIn;
    public final AppCompatImageView ivFadeOut;
    /**
     * These are BubbleSeekBar widgets from a library rather than the platform SeekBar, so their
     * listener and range calls follow that library's API.
     */
    public final BubbleSeekBar sbFadeIn;
    public final BubbleSeekBar sbFadeOut;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvFadeError;
    public final AppCompatTextView tvFadeIn;
    public final AppCompatTextView tvFadeInLabel;
    public final AppCompatTextView tvFadeOut;
    public final AppCompatTextView tvFadeOutLabel;

    /**
     * Parameters run in field order, and the two views of each pair share a type and sit next to
     * each other (cbFadeIn then cbFadeOut, ivFadeIn then ivFadeOut). Swapping a pair therefore
     * compiles and silently crosses the two sides.
     */
    public DialogFadeInOutConfigBinding(FrameLayout rootView, View btnCancel, CardView btnConfirm,
            AppCompatImageView cbFadeIn, AppCompatImageView cbFadeOut, AppCompatImageView ivFadeIn,
            AppCompatImageView ivFadeOut, BubbleSeekBar sbFadeIn, BubbleSeekBar sbFadeOut, AppCompatTextView tvCancel,
            AppCompatTextView tvFadeError, AppCompatTextView tvFadeIn, AppCompatTextView tvFadeInLabel,
            AppCompatTextView tvFadeOut, AppCompatTextView tvFadeOutLabel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cbFadeIn = cbFadeIn;
        this.cbFadeOut = cbFadeOut;
        this.ivFadeIn = ivFadeIn;
        this.ivFadeOut = ivFadeOut;
        this.sbFadeIn = sbFadeIn;
        this.sbFadeOut = sbFadeOut;
        this.tvCancel = tvCancel;
        this.tvFadeError = tvFadeError;
        this.tvFadeIn = tvFadeIn;
        this.tvFadeInLabel = tvFadeInLabel;
        this.tvFadeOut = tvFadeOut;
        this.tvFadeOutLabel = tvFadeOutLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

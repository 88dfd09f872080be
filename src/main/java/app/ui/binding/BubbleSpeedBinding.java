/*
 * Bundles the views of a panel with two BubbleSeekBar sliders, four image buttons, three text
 * labels, a CardView and a divider, so callers can reach them as final fields. The constructor
 * only assigns fields from its arguments, and getRoot returns the FrameLayout passed first.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.xw.repo.BubbleSeekBar;

public final class BubbleSpeedBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final View bottomDivider;

    public final CardView bottomBox;

    public final AppCompatImageView btnDown;

    public final AppCompatImageView btnLeft;

    public final AppCompatImageView btnRight;

    public final AppCompatImageView btnUp;

    public final BubbleSeekBar bubbleSeekBar;

    public final BubbleSeekBar bubbleSeekBar2;

    public final AppCompatTextView labelEnd2;

    public final AppCompatTextView labelEnd3;

    public final AppCompatTextView labelStart2;

    /**
     * No lookup happens here: the caller supplies every view in order. btnDown, btnLeft, btnRight
     * and btnUp share one type, as do the two BubbleSeekBar arguments and the text labels, so a
     * swapped pair compiles and binds the wrong view. Null arguments are stored as given.
     */
    public BubbleSpeedBinding(FrameLayout rootView, View bottomDivider, CardView bottomBox,
            AppCompatImageView btnDown, AppCompatImageView btnLeft,
            AppCompatImageView btnRight, AppCompatImageView btnUp,
            BubbleSeekBar bubbleSeekBar, BubbleSeekBar bubbleSeekBar2,
            AppCompatTextView labelEnd1, AppCompatTextView labelEnd2,
            AppCompatTextView labelEnd3, AppCompatTextView labelEnd4,
            AppCompatTextView labelStart2, AppCompatTextView labelStart1) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.bottomBox = bottomBox;
        this.btnDown = btnDown;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnUp = btnUp;
        this.bubbleSeekBar = bubbleSeekBar;
        this.bubbleSeekBar2 = bubbleSeekBar2;
        this.labelEnd2 = labelEnd2;
        this.labelEnd3 = labelEnd3;
        this.labelStart2 = labelStart2;
    }

    /**
     * Returns rootView unchanged, so the first constructor argument is the view that gets
     * displayed.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of a screen that plays video in a plain VideoView next to a VideoTrimmer. Its
 * constructor takes the same 21 parameters as VideoTrimmerBinding, except that the sixteenth is a
 * VideoView instead of a StyledPlayerView. After storing the views, the constructor points eight
 * alias fields at the same objects. It has no player alias, so the video surface is reached only
 * through videoView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.media.audiocuter.view.VideoTrimmer;

public final class VideoViewTrimmerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView btnBack;

    public final View controlLayoutpauseActivtiy2;

    public final View controlpauseActivtiy2;

    public final AppCompatImageView btnMore;

    public final View controlpauseS12;

    public final View controlpauseS13;

    public final View viewEnd;

    public final View viewMid;

    public final AppCompatImageView btnPlay;

    /**
     * Filled from the sixteenth constructor argument; this is the only field whose type differs
     * from the matching field in VideoTrimmerBinding.
     */
    public final VideoView videoView;

    public final FrameLayout frameContainer;

    public final AppCompatTextView tvEndTime;

    public final AppCompatTextView tvStartTime;

    public final AppCompatTextView tvTotalSelectedDuration;

    public final VideoTrimmer videoTrimmer;

    // the same views under the names the trimming screens read
    public final View viewTop;

    public final View viewBottom;

    public final View viewLeft;

    public final View viewRight;

    public final AppCompatTextView labelEnd;

    public final AppCompatTextView labelStart;

    public final AppCompatTextView labelDuration;

    public final VideoTrimmer trimmer;

    /**
     * Positional binding as in VideoTrimmerBinding: same-typed View, CardView, ConstraintLayout
     * and text parameters can be swapped without a compile error, and no argument is checked for
     * null.
     */
    public VideoViewTrimmerBinding(FrameLayout rootView,
            AppCompatImageView btnBack, View controlLayoutpauseActivtiy2,
            View controlpauseActivtiy2, AppCompatImageView btnMore,
            View controlpauseS12, View controlpauseS13,
            CardView controlpauseActivtiyvv, View viewEnd, View viewMid,
            AppCompatImageView btnPlay, ConstraintLayout controlLayoutpauseActivtiy,
            ConstraintLayout controlpauseS1, CardView overlay2,
            CardView overlayVideoView, VideoView videoView,
            FrameLayout frameContainer, AppCompatTextView tvEndTime,
            AppCompatTextView tvStartTime, AppCompatTextView tvTotalSelectedDuration,
            VideoTrimmer videoTrimmer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.controlLayoutpauseActivtiy2 = controlLayoutpauseActivtiy2;
        this.controlpauseActivtiy2 = controlpauseActivtiy2;
        this.btnMore = btnMore;
        this.controlpauseS12 = controlpauseS12;
        this.controlpauseS13 = controlpauseS13;
        this.viewEnd = viewEnd;
        this.viewMid = viewMid;
        this.btnPlay = btnPlay;
        this.videoView = videoView;
        this.frameContainer = frameContainer;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTotalSelectedDuration = tvTotalSelectedDuration;
        this.videoTrimmer = videoTrimmer;
        // Only references are copied. viewTop, viewBottom, viewLeft and viewRight are the very
        // objects passed as controlLayoutpauseActivtiy2, controlpauseActivtiy2, controlpauseS12
        // and controlpauseS13, and both names stay final.
        this.viewTop = controlLayoutpauseActivtiy2;
        this.viewBottom = controlpauseActivtiy2;
        this.viewLeft = controlpauseS12;
        this.viewRight = controlpauseS13;
        // labelEnd, labelStart and labelDuration share their TextViews with tvEndTime, tvStartTime
        // and tvTotalSelectedDuration in the same way.
        this.labelEnd = tvEndTime;
        this.labelStart = tvStartTime;
        this.labelDuration = tvTotalSelectedDuration;
        // trimmer is the same VideoTrimmer object as videoTrimmer, so a listener or range set
        // through one name is seen through the other.
        this.trimmer = videoTrimmer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

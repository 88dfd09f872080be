/*
 * Holds the views of a screen built around a StyledPlayerView and a VideoTrimmer, together with
 * image buttons, time labels and several plain View panels. The constructor stores the supplied
 * views, then points a second set of final fields at the same objects, so nine views can each be
 * reached by two names. getRoot returns the FrameLayout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.media.audiocuter.view.VideoTrimmer;

public final class VideoTrimmerBinding implements ViewBinding {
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

    public final StyledPlayerView mVideoPreview;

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

    public final StyledPlayerView playerView;

    /**
     * Arguments bind by position, and many share a type, such as the View panels, the CardViews
     * and the three AppCompatTextView labels. A reordered call therefore compiles but wires the
     * wrong views, and the aliases inherit the mistake. Null arguments are stored as given.
     */
    public VideoTrimmerBinding(FrameLayout rootView,
            AppCompatImageView btnBack, View controlLayoutpauseActivtiy2,
            View controlpauseActivtiy2, AppCompatImageView btnMore,
            View controlpauseS12, View controlpauseS13,
            CardView controlpauseActivtiyvv, View viewEnd, View viewMid,
            AppCompatImageView btnPlay, ConstraintLayout controlLayoutpauseActivtiy,
            ConstraintLayout controlpauseS1, CardView overlay2,
            CardView overlayVideoView, StyledPlayerView mVideoPreview,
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
        this.mVideoPreview = mVideoPreview;
        this.frameContainer = frameContainer;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTotalSelectedDuration = tvTotalSelectedDuration;
        this.videoTrimmer = videoTrimmer;
        // Only references are copied. viewTop, viewBottom, viewLeft and viewRight receive the
        // objects passed as controlLayoutpauseActivtiy2, controlpauseActivtiy2, controlpauseS12
        // and controlpauseS13, so viewTop == controlLayoutpauseActivtiy2 holds, and because both
        // fields are final they cannot drift apart.
        this.viewTop = controlLayoutpauseActivtiy2;
        this.viewBottom = controlpauseActivtiy2;
        this.viewLeft = controlpauseS12;
        this.viewRight = controlpauseS13;
        // The labels follow the same rule: labelEnd is tvEndTime, labelStart is tvStartTime and
        // labelDuration is tvTotalSelectedDuration, so text set through either name changes the
        // one TextView.
        this.labelEnd = tvEndTime;
        this.labelStart = tvStartTime;
        this.labelDuration = tvTotalSelectedDuration;
        this.trimmer = videoTrimmer;
        // playerView is the StyledPlayerView also held as mVideoPreview, the sixteenth constructor
        // argument.
        this.playerView = mVideoPreview;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

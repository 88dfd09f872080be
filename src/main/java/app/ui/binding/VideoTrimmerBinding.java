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

/**
 * Binds a trimming screen whose preview is a StyledPlayerView. VideoViewTrimmerBinding has the
 * same other fields but a platform VideoView, so preview code written against one does not compile
 * against the other.
 */
public final class VideoTrimmerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView btnBack;

    public final View viewTop;

    public final View viewBottom;

    public final AppCompatImageView btnMore;

    public final View viewLeft;

    public final View viewRight;

    public final View viewEnd;

    public final View viewMid;

    public final AppCompatImageView btnPlay;

    public final StyledPlayerView playerView;

    public final FrameLayout frameContainer;

    public final AppCompatTextView labelEnd;

    public final AppCompatTextView labelStart;

    public final AppCompatTextView labelDuration;

    public final VideoTrimmer trimmer;

    /**
     * This constructor takes twenty-one positional arguments with long same-typed runs (View,
     * ConstraintLayout, CardView, three AppCompatTextView). The compiler cannot catch a swap such
     * as tvStartTime with tvEndTime.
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
        this.viewTop = controlLayoutpauseActivtiy2;
        this.viewBottom = controlpauseActivtiy2;
        this.btnMore = btnMore;
        this.viewLeft = controlpauseS12;
        this.viewRight = controlpauseS13;
        this.viewEnd = viewEnd;
        this.viewMid = viewMid;
        this.btnPlay = btnPlay;
        this.playerView = mVideoPreview;
        this.frameContainer = frameContainer;
        this.labelEnd = tvEndTime;
        this.labelStart = tvStartTime;
        this.labelDuration = tvTotalSelectedDuration;
        this.trimmer = videoTrimmer;
    }

    /**
     * Returns rootView, the outer FrameLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}

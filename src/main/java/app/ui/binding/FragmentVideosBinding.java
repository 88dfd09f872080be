/*
 * Keeps the video tab's list, loading bar and empty-state label as final fields set once in the
 * constructor, with getRoot returning the outer frame. The list is a RecyclerView, so its rows
 * come from whatever adapter the caller sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_videos, the all-videos tab of the video picker, in the order VideoListFragment
 * looks them up.
 */
public final class FragmentVideosBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView rvVideos;
    public final AppCompatTextView tvNoVideo;

    public FragmentVideosBinding(FrameLayout rootView, ConstraintLayout layoutRootView, ProgressBar progressBar,
            RecyclerView rvVideos, AppCompatTextView tvLocation, AppCompatTextView tvNoVideo) {
        // getRoot returns this outer frame, not the inner constraint layout.
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvVideos = rvVideos;
        this.tvNoVideo = tvNoVideo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

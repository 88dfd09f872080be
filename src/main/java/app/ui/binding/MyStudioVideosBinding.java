/*
 * Inflates fragment_my_studio_videos and binds its required views, failing with an exception that
 * names the first view it cannot find. inflate checks five ids one after another inside a labelled
 * block. Success returns a new binding from inside the block, and any failed lookup breaks out to
 * the shared error path.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Binding for the studio video list: a progress bar, the RecyclerView recyclerVideos and two text views.
 */
public final class MyStudioVideosBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerVideos;

    public final AppCompatTextView labelLocation;

    public final AppCompatTextView labelEmpty;

    /**
     * Assigns without checks; inflate ensures every view argument is non-null, but a direct caller
     * gets no such guarantee.
     */
    public MyStudioVideosBinding(FrameLayout rootView,
            ConstraintLayout layoutRootView, ProgressBar progressBar,
            RecyclerView recyclerVideos, AppCompatTextView labelLocation,
            AppCompatTextView labelEmpty) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerVideos = recyclerVideos;
        this.labelLocation = labelLocation;
        this.labelEmpty = labelEmpty;
    }

    public static MyStudioVideosBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but not attached, so parent can supply its layout
        // parameters; addView attaches it only when attachToParent is true, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.fragment_my_studio_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Each lookup first writes its id here, so when a break leaves the block, id holds the one
        // that failed. For example, a layout that has the first three views but lacks tv_location
        // reports tv_location, and tv_no_video is never looked up.
        int id;
        missingId: {
            id = R.id.layout_root_view;
            ConstraintLayout layoutRootView = root.findViewById(id);
            if (layoutRootView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = root.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_videos;
            RecyclerView recyclerVideos = root.findViewById(id);
            if (recyclerVideos == null) {
                break missingId;
            }

            id = R.id.tv_location;
            AppCompatTextView labelLocation = root.findViewById(id);
            if (labelLocation == null) {
                break missingId;
            }

            id = R.id.tv_no_video;
            AppCompatTextView labelEmpty = root.findViewById(id);
            if (labelEmpty == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; the cast throws ClassCastException
            // if the layout's top element is not a FrameLayout.
            return new MyStudioVideosBinding((FrameLayout) root, layoutRootView, progressBar,
                    recyclerVideos, labelLocation, labelEmpty);
        }
        // Runs only after a break; getResourceName gives the failed id's package:type/entry name
        // for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

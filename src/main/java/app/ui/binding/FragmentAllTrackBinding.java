/*
 * Exposes a FrameLayout root with a progress bar, a RecyclerView and two text views, created
 * through the static inflate. inflate inflates the layout and optionally attaches it. It then
 * searches for five ids in order, beginning with a ConstraintLayout at layout_root_view. It either
 * builds the binding or throws a NullPointerException carrying the resource name of the first id
 * that found nothing. The constructor stores the root and the four other views in public final
 * fields.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Binding for {@code R.layout.fragment_all_track}.
 *
 */
public final class FragmentAllTrackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAllTrack;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNoAudio;

  /**
   * Assigns the FrameLayout root and the child views to their fields; no lookup or null check
   * happens here.
   */
  public FragmentAllTrackBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutRootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAllTrack, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvNoAudio) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvAllTrack = rvAllTrack;
    this.tvLocation = tvLocation;
    this.tvNoAudio = tvNoAudio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, parent only supplies layout params; if the caller asked to
    // attach, addView runs next, and from then on the view belongs to parent.
    View rootView = inflater.inflate(R.layout.fragment_all_track, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view currently looked up, so a missing one can be named in the error
    int id;
    // layout_root_view is checked first, so a layout lacking it fails with that name even if every
    // later id exists.
    missingId: {
      id = R.id.layout_root_view;
      ConstraintLayout layoutRootView = rootView.findViewById(id);
      if (layoutRootView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_all_track;
      RecyclerView rvAllTrack = rootView.findViewById(id);
      if (rvAllTrack == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_no_audio;
      AppCompatTextView tvNoAudio = rootView.findViewById(id);
      if (tvNoAudio == null) {
        break missingId;
      }

      return new FragmentAllTrackBinding((FrameLayout) rootView, layoutRootView, progressBar,
          rvAllTrack, tvLocation, tvNoAudio);
    }
    // Reached only through a break above, so id holds the failed lookup, for example
    // R.id.tv_location when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

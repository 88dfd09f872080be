/*
 * Inflates a track row for the picker lists and finds its views by id, so an adapter gets every
 * view from one call. inflate builds the tree and passes the root and each found child to the
 * constructor, which stores them in final fields. getRoot returns the frame at the top.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Typed view references for R.layout.item_track, a track row of the audio picker lists.
 */
public final class ItemTrackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatTextView tvTrackName;

  @NonNull
  public final AppCompatTextView tvTrackDuration;

  public ItemTrackBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layoutItem,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView btnPlayPause,
      @NonNull AppCompatTextView tvTrackName, @NonNull AppCompatTextView tvTrackDuration) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.ivBackground = ivBackground;
    this.btnPlayPause = btnPlayPause;
    this.tvTrackName = tvTrackName;
    this.tvTrackDuration = tvTrackDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself, which the FrameLayout cast needs, while
    // parent still gives it layout params. RecyclerView expects rows that are not yet attached,
    // which is what false gives.
    View root = inflater.inflate(R.layout.item_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's root to be a FrameLayout. Each id must exist in item_track, or
    // the matching field is left null.
    return new ItemTrackBinding((FrameLayout) root, root.findViewById(R.id.layout_item),
        root.findViewById(R.id.iv_background), root.findViewById(R.id.btn_play_pause),
        root.findViewById(R.id.tv_track_name), root.findViewById(R.id.tv_track_duration));
  }
}

/*
 * Holds typed references to the views of a folder list item and builds them from the
 * item_audio_folder layout. The static inflate method inflates the layout, looks up each required
 * child by id and passes the found views to the constructor, which keeps the root and four
 * children as final fields. The layout's top element must be a FrameLayout, or the cast in inflate
 * fails.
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

public final class AudioFolderItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvFolderName;

  @NonNull
  public final AppCompatTextView tvNumberSong;

  public AudioFolderItemBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivFolder,
      @NonNull ConstraintLayout layoutItem, @NonNull AppCompatTextView tvFolderName,
      @NonNull AppCompatTextView tvNumberSong) {
    this.root = root;
    this.ivBackground = ivBackground;
    this.layoutItem = layoutItem;
    this.tvFolderName = tvFolderName;
    this.tvNumberSong = tvNumberSong;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflating with attachToRoot false still uses parent to build layout params, and the root is
   * added to parent only afterwards when attachToParent is true.
   */
  @NonNull
  public static AudioFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view; for example,
    // with iv_background present but iv_folder absent, the block exits after the second lookup
    // with id equal to R.id.iv_folder.
    missingId: {
      id = R.id.iv_background;
      AppCompatImageView ivBackground = root.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      AppCompatImageView ivFolder = root.findViewById(id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = root.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      AppCompatTextView tvFolderName = root.findViewById(id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_number_song;
      AppCompatTextView tvNumberSong = root.findViewById(id);
      if (tvNumberSong == null) {
        break missingId;
      }

      return new AudioFolderItemBinding((FrameLayout) root, ivBackground, ivFolder, layoutItem,
          tvFolderName, tvNumberSong);
    }
    // getResourceName turns the numeric id into its resource name so the exception message names
    // the missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

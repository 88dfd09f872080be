/*
 * Holds the views of a screen with two RecyclerViews, a ProgressBar, a content ConstraintLayout, a
 * header container and three text views under a FrameLayout root. The constructor takes ten views
 * and keeps nine as public final fields. With no inflate here, it relies on its caller to find
 * them.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TrackListScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutHeaderNoPermission;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewNoPermission;

  @NonNull
  public final AppCompatTextView textNoAudio;

  @NonNull
  public final AppCompatTextView textNoPermissionDialog;

  @NonNull
  public final AppCompatTextView textNoPermissionTab;

  /**
   * layoutHeader and layoutHeaderNoPermission are both LinearLayoutCompat, the two RecyclerViews
   * share a type, and so do the three text views, so argument order alone decides which view lands
   * in which field.
   */
  public TrackListScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayoutCompat layoutHeader,
      @NonNull LinearLayoutCompat layoutHeaderNoPermission, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewNoPermission,
      @NonNull AppCompatTextView textNoAudio, @NonNull AppCompatTextView textNoPermissionDialog,
      @NonNull AppCompatTextView textNoPermissionTab) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutHeaderNoPermission = layoutHeaderNoPermission;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewNoPermission = recyclerViewNoPermission;
    this.textNoAudio = textNoAudio;
    this.textNoPermissionDialog = textNoPermissionDialog;
    this.textNoPermissionTab = textNoPermissionTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds the views of a list screen that can show loading, empty or content states: a progress bar,
 * an empty block with its text, and a content area with RecyclerViews for folders and songs plus
 * header and count labels. The class only exposes these views, so switching visibility between the
 * states is up to its callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutEmpty;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * rvFolders and rvSongs share a type, so their constructor arguments must follow the declared
   * order or each list would receive the other's view.
   */
  @NonNull
  public final RecyclerView rvFolders;

  @NonNull
  public final RecyclerView rvSongs;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvHeader;

  public ListScreenBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat layoutHeader, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayoutCompat layoutEmpty, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView rvFolders, @NonNull RecyclerView rvSongs,
      @NonNull AppCompatTextView tvEmpty, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvHeader) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.progressLoading = progressLoading;
    this.rvFolders = rvFolders;
    this.rvSongs = rvSongs;
    this.tvEmpty = tvEmpty;
    this.tvCount = tvCount;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

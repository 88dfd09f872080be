/*
 * Holds a FrameLayout root with a ProgressBar, a RecyclerView and a message text view, all
 * assigned once by the constructor; with no inflate here, callers find the views and pass them in.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textMessage;

  /**
   * The ConstraintLayout argument comes second, before progressBar; the stored fields are the root
   * and the three views after it.
   */
  public RecyclerProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutRootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

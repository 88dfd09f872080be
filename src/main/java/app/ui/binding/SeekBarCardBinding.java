/*
 * Holds a LinearLayoutCompat root, a CardView and an AppCompatSeekBar, set once by the
 * constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class SeekBarCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * labelText is accepted as the fourth argument, but the fields expose only the root, the card
   * and the seek bar.
   */
  public SeekBarCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cardView,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

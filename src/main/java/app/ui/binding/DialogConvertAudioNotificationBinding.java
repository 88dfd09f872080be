/*
 * Holds the convert prompt's buttons and its progress overlay as final fields, filled once by the
 * constructor from views the caller has already found. getRoot returns the constraint layout at
 * the top so the host can display the tree. The caller works with btnConvert, btnNo,
 * layoutProgress and tvProgress directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.dialog_convert_audio_notification, looked up by ConvertFileFormatDialog. The card
 * and the title are accepted but not stored.
 */
public final class DialogConvertAudioNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnConvert;

  @NonNull
  public final FrameLayout btnNo;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final AppCompatTextView tvProgress;

  /**
   * Each argument is stored as given, so the caller must pass children of the same rootView.
   */
  public DialogConvertAudioNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnConvert, @NonNull FrameLayout btnNo, @NonNull CardView cvContents,
      @NonNull FrameLayout layoutProgress, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.btnNo = btnNo;
    this.layoutProgress = layoutProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

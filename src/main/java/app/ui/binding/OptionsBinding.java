/*
 * Exposes a form's title, icon and subtitle, a name input, left and right containers, a RadioGroup
 * of choices and a footer text, under a LinearLayoutCompat root. Callers read the typed name from
 * etName and the selection from rgChoice directly, since the class keeps no state beyond the view
 * references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class OptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * layoutLeft and layoutRight are both LinearLayoutCompat, so an argument swap compiles and
   * mirrors the two containers.
   */
  @NonNull
  public final LinearLayoutCompat layoutLeft;

  @NonNull
  public final LinearLayoutCompat layoutRight;

  @NonNull
  public final RadioGroup rgChoice;

  @NonNull
  public final AppCompatTextView tvFooter;

  public OptionsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatCheckBox cbFirst, @NonNull AppCompatCheckBox cbSecond,
      @NonNull AppCompatCheckBox cbThird, @NonNull AppCompatEditText etName,
      @NonNull LinearLayoutCompat layoutLeft, @NonNull LinearLayoutCompat layoutRight,
      @NonNull RadioGroup rgChoice, @NonNull AppCompatTextView tvFooter) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.etName = etName;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.rgChoice = rgChoice;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

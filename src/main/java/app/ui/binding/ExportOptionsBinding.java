/*
 * Collects the views of an options form rooted in a LinearLayoutCompat: label, title and footer
 * text, an icon, an edit field, two option rows and a RadioGroup. The constructor copies its
 * arguments into public final fields once, and getRoot returns the root for display.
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

public final class ExportOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final LinearLayoutCompat optionOne;

  @NonNull
  public final LinearLayoutCompat optionTwo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Arguments are taken by position. labelText comes second and titleText fourth, with the icon
   * between them; both are AppCompatTextView, so swapping them compiles but binds the wrong text.
   * optionOne must come before optionTwo for the same reason.
   */
  public ExportOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatCheckBox checkBoxOne,
      @NonNull AppCompatCheckBox checkBoxTwo, @NonNull AppCompatCheckBox checkBoxThree,
      @NonNull AppCompatEditText inputEdit, @NonNull LinearLayoutCompat optionOne,
      @NonNull LinearLayoutCompat optionTwo, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.icon = icon;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.radioGroup = radioGroup;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

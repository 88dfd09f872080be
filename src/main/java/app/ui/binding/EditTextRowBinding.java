/*
 * Holds one labelled input row: a label, a unit text and an editable value under a
 * LinearLayoutCompat root. Callers read and write the entered text through etValue directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class EditTextRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatEditText etValue;

  /**
   * tvLabel and tvUnit share a type, so a swapped argument order compiles but shows the unit where
   * the label belongs.
   */
  public EditTextRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatEditText etValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvUnit = tvUnit;
    this.etValue = etValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

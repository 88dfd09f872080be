/*
 * Holds a form block with a label, a hint, a text input and a RadioGroup with two RadioButtons,
 * under a LinearLayoutCompat root. Both the group and its buttons are exposed, so callers can read
 * the checked id from rgOptions or set a button directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * The two buttons are kept apart from rgOptions; which one is checked is tracked by the group,
   * not by this class.
   */
  @NonNull
  public final RadioButton rbFirst;

  @NonNull
  public final RadioButton rbSecond;

  @NonNull
  public final RadioGroup rgOptions;

  public FormBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatEditText etInput,
      @NonNull RadioButton rbFirst, @NonNull RadioButton rbSecond,
      @NonNull RadioGroup rgOptions) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvHint = tvHint;
    this.etInput = etInput;
    this.rbFirst = rbFirst;
    this.rbSecond = rbSecond;
    this.rgOptions = rgOptions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Keeps typed references to the save dialog's views so callers reach them as fields instead of
 * looking each one up. The constructor takes views that are already found and copies them into
 * public final fields once. getRoot then hands back the outer layout for the host to show. A
 * subclass in this package builds one by inflating the layout and passing each found view up
 * through this constructor.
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

/**
 * Views of R.layout.dialog_audio_convert_save, looked up by SaveAudioDialog. The three tag check
 * boxes are accepted but not stored.
 */
public class DialogAudioConvertSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageView btnInfo;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final LinearLayoutCompat layoutBitrate;

  @NonNull
  public final LinearLayoutCompat linearTags;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView tvValueQuality;

  /**
   * No lookup happens here. Each field holds whatever view the caller passed, so the caller
   * decides which inflated tree the views come from.
   */
  public DialogAudioConvertSaveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatImageView btnInfo,
      @NonNull AppCompatTextView btnSave, @NonNull AppCompatCheckBox cbAlarm,
      @NonNull AppCompatCheckBox cbMusic, @NonNull AppCompatCheckBox cbRingtone,
      @NonNull AppCompatEditText edtName, @NonNull LinearLayoutCompat layoutBitrate,
      @NonNull LinearLayoutCompat linearTags, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView tvValueQuality) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInfo = btnInfo;
    this.btnSave = btnSave;
    this.edtName = edtName;
    this.layoutBitrate = layoutBitrate;
    this.linearTags = linearTags;
    this.radioGroup = radioGroup;
    this.tvValueQuality = tvValueQuality;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer layout passed as rootView, which is the view a host attaches to show the
    // whole dialog.
    return rootView;
  }
}

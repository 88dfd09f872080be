package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Views of the save dialog of the speed changer (the save dialog layout it shares with the converter):
 * the file name, the bitrates, the tags row and the buttons.
 */
public final class DialogSpeedChangeSaveBinding implements ViewBinding {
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

  private DialogSpeedChangeSaveBinding(@NonNull View root) {
    this.rootView = (LinearLayoutCompat) root;
    this.btnCancel = root.findViewById(R.id.btnCancel);
    this.btnInfo = root.findViewById(R.id.btnInfo);
    this.btnSave = root.findViewById(R.id.btnSave);
    this.edtName = root.findViewById(R.id.edtName);
    this.layoutBitrate = root.findViewById(R.id.layoutBitrate);
    this.linearTags = root.findViewById(R.id.linearTags);
    this.radioGroup = root.findViewById(R.id.radioGroup);
    this.tvValueQuality = root.findViewById(R.id.tv_value_quality);
  }

  @NonNull
  public static DialogSpeedChangeSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new DialogSpeedChangeSaveBinding(inflater.inflate(R.layout.dialog_audio_convert_save, parent, attachToParent));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

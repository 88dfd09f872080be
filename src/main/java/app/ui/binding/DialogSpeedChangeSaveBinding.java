/*
 * Inflates the converter's save dialog layout and feeds each view found by id into the parent
 * binding's constructor, so the speed changer gets the same fields without a layout of its own.
 * The constructor is private, so inflate is the only way to build one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Views of the save dialog of the speed changer, which shares the converter's save dialog layout and its views.
 */
public final class DialogSpeedChangeSaveBinding extends DialogAudioConvertSaveBinding {
  private DialogSpeedChangeSaveBinding(@NonNull View root) {
    // The cast requires the layout's root to be a LinearLayoutCompat. Each findViewById result is
    // cast to its parameter's type at this call, so a changed view type in the layout fails here
    // with ClassCastException.
    super((LinearLayoutCompat) root, root.findViewById(R.id.btnCancel), root.findViewById(R.id.btnInfo),
        root.findViewById(R.id.btnSave), root.findViewById(R.id.cbAlarm), root.findViewById(R.id.cbMusic),
        root.findViewById(R.id.cbRingtone), root.findViewById(R.id.edtName), root.findViewById(R.id.layoutBitrate),
        root.findViewById(R.id.linearTags), root.findViewById(R.id.radioGroup), root.findViewById(R.id.tv_value_quality));
  }

  @NonNull
  public static DialogSpeedChangeSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_audio_convert_save, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return new DialogSpeedChangeSaveBinding(root);
  }
}

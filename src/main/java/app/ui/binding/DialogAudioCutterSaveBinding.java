/*
 * Gives typed access to the views of one inflated layout: two text buttons, an image, three check
 * boxes, an edit field, two linear containers, a radio group and a text view, all held in public
 * final fields under a LinearLayoutCompat root. The static inflate builds the view tree and
 * optionally adds it to a parent. It then finds each child by id in a fixed order and passes them
 * all to the constructor. If any child is absent it throws instead of returning a partly filled
 * binding, so a binding returned by inflate has every field set.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.mp3cutter.mixaudio.musiceditor.R;

public final class DialogAudioCutterSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageView btnInfo;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatCheckBox cbAlarm;

  @NonNull
  public final AppCompatCheckBox cbMusic;

  @NonNull
  public final AppCompatCheckBox cbRingtone;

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
   * Stores the given views as they are, with no lookup or checking of its own, so it relies on
   * callers such as inflate to have already found each view in the same tree.
   */
  public DialogAudioCutterSaveBinding(@NonNull LinearLayoutCompat rootView,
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
    this.cbAlarm = cbAlarm;
    this.cbMusic = cbMusic;
    this.cbRingtone = cbRingtone;
    this.edtName = edtName;
    this.layoutBitrate = layoutBitrate;
    this.linearTags = linearTags;
    this.radioGroup = radioGroup;
    this.tvValueQuality = tvValueQuality;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer LinearLayoutCompat, the view to hand to a dialog or parent, rather than
    // any of its children.
    return rootView;
  }

  @NonNull
  public static DialogAudioCutterSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root instead of
    // parent, while a non-null parent still supplies layout params; attaching is then done by hand
    // just below.
    View rootView = inflater.inflate(R.layout.dialog_audio_cutter_save, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view currently looked up, so a missing one can be named in the error
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block, skipping
    // the return and reaching the exception with id naming the absent view; for example, if
    // cbMusic is missing, the search stops there and cbRingtone onward are never looked up.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      AppCompatImageView btnInfo = rootView.findViewById(id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbAlarm;
      AppCompatCheckBox cbAlarm = rootView.findViewById(id);
      if (cbAlarm == null) {
        break missingId;
      }

      id = R.id.cbMusic;
      AppCompatCheckBox cbMusic = rootView.findViewById(id);
      if (cbMusic == null) {
        break missingId;
      }

      id = R.id.cbRingtone;
      AppCompatCheckBox cbRingtone = rootView.findViewById(id);
      if (cbRingtone == null) {
        break missingId;
      }

      id = R.id.edtName;
      AppCompatEditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.layoutBitrate;
      LinearLayoutCompat layoutBitrate = rootView.findViewById(id);
      if (layoutBitrate == null) {
        break missingId;
      }

      id = R.id.linearTags;
      LinearLayoutCompat linearTags = rootView.findViewById(id);
      if (linearTags == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_value_quality;
      AppCompatTextView tvValueQuality = rootView.findViewById(id);
      if (tvValueQuality == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new DialogAudioCutterSaveBinding((LinearLayoutCompat) rootView, btnCancel, btnInfo,
          btnSave, cbAlarm, cbMusic, cbRingtone, edtName, layoutBitrate, linearTags, radioGroup,
          tvValueQuality);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, for example one ending in id/cbMusic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a LinearLayoutCompat root and two plain View fields for a cancel and a delete control,
 * built by the static inflate. inflate requires the four ids btn_cancel, btn_delete, tv_cancel and
 * tv_delete to be present and checks them in that order. It throws a NullPointerException naming
 * the first one missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.mp3cutter.mixaudio.musiceditor.R;

public final class DialogConfirmDelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Typed only as View, so any widget kind with this id is accepted, and callers needing
   * widget-specific methods must cast.
   */
  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnDelete;

  public DialogConfirmDelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View btnCancel, @NonNull View btnDelete, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDelete) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so rootView is the layout root itself, then added to parent only when
    // attachToParent asks for it.
    View rootView = inflater.inflate(R.layout.dialog_confirm_del, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view currently looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.btn_cancel;
      View btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      View btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new DialogConfirmDelBinding((LinearLayoutCompat) rootView, btnCancel, btnDelete,
          tvCancel, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

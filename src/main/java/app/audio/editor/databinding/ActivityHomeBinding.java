/*
 * Binding that holds one view: inflate builds the layout, wraps its root frame, and getRoot hands
 * that same frame back for the activity to set as its content.
 */
package app.audio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Binding of activity_home: the frame the home fragment is added to.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootHomeActivity;

  private ActivityHomeBinding(@NonNull FrameLayout rootHomeActivity) {
    this.rootHomeActivity = rootHomeActivity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootHomeActivity;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout's root comes back on its own; the cast throws
    // ClassCastException if that root is not a FrameLayout.
    return new ActivityHomeBinding((FrameLayout) inflater.inflate(R.layout.activity_home, null, false));
  }
}

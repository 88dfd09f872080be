/*
 * Keeps the folder browser tab's views as final fields set once in the constructor, with getRoot
 * returning the frame at the top. tvNoAudio and tvNoFile are separate fields, so the caller can
 * show either label on its own.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/** Typed view references for the picker tab whose layout the fragment inflates. */
public final class FragmentFilesBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final LinearLayoutCompat btnBackDir;
  public final RecyclerView rvDirs;
  public final AppCompatTextView tvNoAudio;
  public final AppCompatTextView tvNoFile;
  public final AppCompatTextView tvPath;

  /**
   * The three text views share one type and sit side by side, so their order in the call must
   * match exactly.
   */
  public FragmentFilesBinding(FrameLayout rootView, LinearLayoutCompat btnBackDir, RecyclerView rvDirs, AppCompatTextView tvNoAudio, AppCompatTextView tvNoFile, AppCompatTextView tvPath) {
    this.rootView = rootView;
    this.btnBackDir = btnBackDir;
    this.rvDirs = rvDirs;
    this.tvNoAudio = tvNoAudio;
    this.tvNoFile = tvNoFile;
    this.tvPath = tvPath;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

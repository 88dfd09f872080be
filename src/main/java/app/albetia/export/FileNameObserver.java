/*
 * Copies each non-null file name from a String LiveData into the fragment's file name label. A
 * null value leaves the label unchanged, so the last name shown stays on screen.
 */
package app.albetia.export;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class FileNameObserver<T> implements Observer<String> {
    public final SaveCutFragment exportFragment;

    public FileNameObserver(SaveCutFragment exportFragment) {
        this.exportFragment = exportFragment;
    }

    @Override
    public void onChanged(String fileName) {
        if (fileName != null) {
            TextView tvFileName = exportFragment.binding.tvFileName;
            Intrinsics.checkNotNullExpressionValue(tvFileName, "binding.tvFileName");
            tvFileName.setText(fileName);
        }
    }
}

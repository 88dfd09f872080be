package app.albetia.export;

import android.widget.TextView;

import b0.k.b.Intrinsics;

import y.q.Observer;

public final class FileNameObserver<T> implements Observer<String> {
    public final SaveCutFragment exportFragment;

    public FileNameObserver(SaveCutFragment exportFragment) {
        this.exportFragment = exportFragment;
    }

    @Override
    public void onChanged(String fileName) {
        // A null name is skipped, so the label keeps the previous one.
        if (fileName != null) {
            TextView tvFileName = exportFragment.binding.tvFileName;
            Intrinsics.d(tvFileName, "binding.tvFileName");
            tvFileName.setText(fileName);
        }
    }
}

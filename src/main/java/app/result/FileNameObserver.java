package app.result;

import android.widget.TextView;

import app.ui.binding.SaveMergeAudioBinding;

import y.q.s;

/**
 * Shows the export file name. Null values are skipped, so the label keeps the last name it showed.
 */
public final class FileNameObserver<T> implements s {


    @Override
    public final void a(Object obj) {
        String it = (String)obj;
        if (it != null) {
            SaveMergeAudioBinding binding = owner.binding;
            b0.k.b.g.c(binding);
            TextView tvFileName = binding.tvFileName;
            b0.k.b.g.d(tvFileName, "binding.tvFileName");
            tvFileName.setText(it);
        }
    }


    public FileNameObserver(ResultFragment fragment) {
        this.owner = fragment;
    }


    public final ResultFragment owner;
}

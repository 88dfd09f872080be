/*
 * Shows the selected output file name in the result screen's name label, ignoring null values so
 * the label keeps its previous text.
 */
package app.result;

import android.widget.TextView;

import app.ui.binding.SaveMergeAudioBinding;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class FileNameObserver<T> implements Observer<Object> {


    @Override
    public final void onChanged(Object obj) {
        String it = (String)obj;
        if (it != null) {
            SaveMergeAudioBinding binding = owner.binding;
            // checkNotNull throws if the fragment's binding has not been inflated yet.
            Intrinsics.checkNotNull(binding);
            TextView tvFileName = binding.tvFileName;
            Intrinsics.checkNotNullExpressionValue(tvFileName, "binding.tvFileName");
            tvFileName.setText(it);
        }
    }


    public FileNameObserver(ResultFragment fragment) {
        this.owner = fragment;
    }


    public final ResultFragment owner;
}

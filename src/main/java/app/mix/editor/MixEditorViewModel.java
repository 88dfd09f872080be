/*
 * AndroidX ViewModel for the mix editor, with no fields or methods of its own.
 */
package app.mix.editor;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MixEditorViewModel extends ViewModel {
    public MixEditorViewModel() {
        new ArrayList<>();
        new MutableLiveData<>();
    }
}

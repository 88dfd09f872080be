package app.mix.editor;

import java.util.ArrayList;

import y.q.a0_2;
import y.q.r;

public final class MixEditorViewModel extends a0_2 {
    public MixEditorViewModel() {
        new ArrayList<>();
        new r<>();
    }
}

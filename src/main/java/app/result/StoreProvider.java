package app.result;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import y.q.h0;
import y.q.i0;

/**
 * The index fixes the type of source. For 0 it must be a Fragment, and for 1 a producer whose
 * result has getViewModelStore(). Any other index throws NullPointerException.
 */
public final class StoreProvider extends b0.k.b.h implements b0.k.a.a<h0> {
    // 0: store of the host activity, 1: store of the owner given by the source producer
    @Override
    public final Object b() {
        int i2 = this.index;

        if (i2 == 0) {
            ComponentActivity requireActivity = ((Fragment) this.source).H0();
            b0.k.b.g.d(requireActivity, "requireActivity()");
            h0 viewModelStore = requireActivity.getViewModelStore();
            b0.k.b.g.d(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i2 == 1) {
            h0 viewModelStore2 = ((i0) ((b0.k.a.a) this.source).b())
                    .getViewModelStore();
            b0.k.b.g.d(viewModelStore2, "ownerProducer().viewModelStore");
            return viewModelStore2;
        } else {
            throw null;
        }
    }
    public final int index;
    public final Object source;

    public StoreProvider(int i2, Object obj) {
        super(0);
        this.index = i2;
        this.source = obj;
    }
}

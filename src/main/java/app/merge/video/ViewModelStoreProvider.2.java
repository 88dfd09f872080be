package app.merge.video;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the store lazily. The owner is fetched on every call, not captured at construction.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {

    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public ViewModelStore invoke() {
        // The producer must return a ViewModelStoreOwner, or this cast throws.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        b0.k.b.g.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}

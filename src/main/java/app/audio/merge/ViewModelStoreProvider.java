package app.audio.merge;

import y.q.h0;
import y.q.i0;

public final class ViewModelStoreProvider extends b0.k.b.h implements b0.k.a.a<h0> {
  public final b0.k.a.a ownerProducer;

  public ViewModelStoreProvider(b0.k.a.a ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public h0 b() {
    // Asks the producer for the owner on every call, so the store always follows the producer's
    // current result.
    h0 viewModelStore = ((i0) ownerProducer.b()).getViewModelStore();
    b0.k.b.g.d(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }
}

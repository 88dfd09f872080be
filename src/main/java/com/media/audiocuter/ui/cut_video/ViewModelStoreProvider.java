package com.media.audiocuter.ui.cut_video;

import androidx.activity.ComponentActivity;

import b0.k.a.Function0;
import b0.k.b.Intrinsics;
import b0.k.b.Lambda;

import y.q.ViewModelStore;

/**
 * Gives the view model lazy this activity's ViewModelStore. It is called only when the model is
 * first requested, and a non-null store is expected.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}

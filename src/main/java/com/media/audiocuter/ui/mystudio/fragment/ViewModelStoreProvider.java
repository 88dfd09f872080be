/*
 * Wraps the activity's ViewModelStore in a zero-argument Kotlin function, so a lazy view-model
 * holder looks up the store, and any view model already kept there, only when first needed.
 */
package com.media.audiocuter.ui.mystudio.fragment;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelStore invoke() {
        // Reads the store on every call instead of caching it.
        return this.activity.getViewModelStore();
    }
}

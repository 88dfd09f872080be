/*
 * Yields an activity's ViewModelStore when d() runs. The lazy lookup in SwapVideosActivity keeps
 * its view model in this store, so repeated lookups on the same activity return the same instance.
 */
package com.media.audiocuter.ui.video_merge;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import ye.a_2;

import ze.i;
import ze.j_2;

public final class ViewModelStoreProvider extends j_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object d() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        i.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}

/*
 * Gives a lazy view-model lookup the activity's default ViewModelProvider.Factory. The activity is
 * held from construction and asked for the factory only when d() is called, and that factory is
 * what creates the view model on first use.
 */
package com.media.audiocuter.ui.video_merge;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import ye.a_2;

import ze.i;
import ze.j_2;

public final class ViewModelFactoryProvider extends j_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object d() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        i.d(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

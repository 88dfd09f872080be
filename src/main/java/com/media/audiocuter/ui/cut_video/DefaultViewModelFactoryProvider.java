/*
 * Supplies the activity's default ViewModelProvider.Factory to CutVideoActivity's ViewModelLazy.
 * invoke reads getDefaultViewModelProviderFactory each time it is called, so the factory is taken
 * from the activity when the view model is first looked up.
 */
package com.media.audiocuter.ui.cut_video;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

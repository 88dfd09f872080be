/*
 * Binding for a loading dialog whose two views are passed to the public constructor rather than
 * looked up by id; getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_loading: the loading row.
 */
public final class DialogLoadingBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LinearLayoutCompat layoutLoading;

    /**
     * Both views are stored as given, with no check that they are non-null or belong together.
     */
    public DialogLoadingBinding(FrameLayout rootView, LinearLayoutCompat layoutLoading) {
        this.rootView = rootView;
        this.layoutLoading = layoutLoading;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

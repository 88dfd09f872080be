/*
 * Dialog fragment whose whole view is a spinner built in code, with no layout file.
 */
package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * Shown while a rewarded ad loads.
 */
public final class SettingsAdDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The spinner takes the inflater's context, so it follows the dialog's theme.
        return new ProgressBar(inflater.getContext());
    }
}

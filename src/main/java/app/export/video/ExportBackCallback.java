package app.export.video;

import app.albetia.dialog.SimpleCallback;

/**
 * The dialog action leaves the export screen as if Back had been pressed.
 */
public final class ExportBackCallback implements SimpleCallback {

    public final ExportVideoFragment.ExportNavigationHost host;

    public ExportBackCallback(ExportVideoFragment.ExportNavigationHost host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.fragment.requireActivity().onBackPressed();
    }
}

/*
 * Closes the export screen when a dialog action fires by forwarding the action as a back press to
 * the fragment's activity.
 */
package app.export.video;

import app.albetia.dialog.SimpleCallback;

public final class ExportBackCallback implements SimpleCallback {

    public final ExportVideoFragment fragment;

    public ExportBackCallback(ExportVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.requireActivity().onBackPressed();
    }
}

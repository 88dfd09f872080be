/*
 * After the export error dialog is dismissed, sends a back press to the hosting activity so the
 * player screen is left.
 */
package app.audio.player;

import app.albetia.dialog.SimpleCallback;

public final class SaveDialogCloseListener implements SimpleCallback {
    public final ExportDoneObserver parent;

    public SaveDialogCloseListener(ExportDoneObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.fragment.requireActivity().onBackPressed();
    }
}

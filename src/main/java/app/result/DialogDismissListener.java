/*
 * Callback handed to the export error dialog; on action it presses back on the activity of the
 * observer's fragment.
 */
package app.result;

import app.albetia.dialog.SimpleCallback;

public final class DialogDismissListener implements SimpleCallback {


    @Override
    public void onAction() {
        this.owner.owner.requireActivity().onBackPressed();
    }


    public DialogDismissListener(ShowDialogObserver showDialogObserver) {
        this.owner = showDialogObserver;
    }

    public final ShowDialogObserver owner;
}

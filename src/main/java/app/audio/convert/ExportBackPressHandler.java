/*
 * Same back-press action as ExportBackCallback, but it reaches the fragment through the
 * ExitConfirmObserver that created it.
 */
package app.audio.convert;

import app.albetia.dialog.SimpleCallback;

public final class ExportBackPressHandler implements SimpleCallback {
    public final ExitConfirmObserver owner;

    public ExportBackPressHandler(ExitConfirmObserver exitConfirmObserver) {
        this.owner = exitConfirmObserver;
    }

    @Override
    public void onAction() {
        this.owner.fragment.requireActivity().onBackPressed();
    }
}

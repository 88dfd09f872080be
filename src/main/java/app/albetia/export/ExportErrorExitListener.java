package app.albetia.export;

import app.albetia.dialog.SimpleCallback;
import app.events.AudioSelectedEvent;

import d0.b.a.EventBus;

/**
 * Same branching as ExportErrorBackListener, reached through the observer's fragment.
 */
public final class ExportErrorExitListener implements SimpleCallback {
    public final ExitDialogObserver observer;

    public ExportErrorExitListener(ExitDialogObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onAction() {
        // In the mix flow, a null selection is posted and finish() used instead of
        // onBackPressed().
        if (observer.exportFragment.getSaveCutViewModel().forMix) {
            EventBus.b().f(new AudioSelectedEvent(null));
            observer.exportFragment.H0().finish();
            observer.exportFragment.getSaveCutViewModel().forMix = false;
        } else
            observer.exportFragment.H0().onBackPressed();
    }
}

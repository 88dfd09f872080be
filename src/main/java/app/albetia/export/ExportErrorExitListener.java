/*
 * Same leave-screen action as ExportErrorBackListener, but it reaches the fragment through the
 * ExitDialogObserver that created it. In mix mode it posts an empty AudioSelectedEvent, finishes
 * the activity and clears forMix; otherwise it performs a back press.
 */
package app.albetia.export;

import app.albetia.dialog.SimpleCallback;
import app.events.AudioSelectedEvent;

import org.greenrobot.eventbus.EventBus;

public final class ExportErrorExitListener implements SimpleCallback {
    public final ExitDialogObserver observer;

    public ExportErrorExitListener(ExitDialogObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onAction() {
        if (observer.exportFragment.getSaveCutViewModel().forMix) {
            EventBus.getDefault().post(new AudioSelectedEvent(null));
            observer.exportFragment.requireActivity().finish();
            observer.exportFragment.getSaveCutViewModel().forMix = false;
        } else
            observer.exportFragment.requireActivity().onBackPressed();
    }
}

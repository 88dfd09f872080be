/*
 * Runnable that, if the owner's listener is set when it runs, dispatches an "ended" event to it
 * and then completes it; the listener must be a Notifier.
 */
package app.messages;

public final class EndedNotifier implements Runnable {
    public final EndedOwner owner;

    public EndedNotifier(EndedOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The listener is read at run time, not at construction, so a listener attached or cleared
        // after posting is the one seen.
        PlaybackListener listener = this.owner.listener;
        if (listener != null) {
            Notifier notifier = (Notifier) listener;
            notifier.dispatchEvent("ended");
            notifier.complete();
        }
    }
}

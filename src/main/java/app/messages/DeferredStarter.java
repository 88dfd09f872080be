/*
 * Runnable that calls StarterOwner.start on its owner, so starting can be handed to an executor or
 * handler.
 */
package app.messages;

public final class DeferredStarter implements Runnable {
    public final StarterOwner owner;

    public DeferredStarter(StarterOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StarterOwner.start(this.owner);
    }
}

/*
 * Abstract set of compare-and-set and plain write operations on a BaseFuture's listener head,
 * listener tail and waiter stack, and on WaiterNode links, with the mechanism supplied by each
 * subclass.
 */
package app.messages;

public abstract class ListenerHelper {
    /**
     * The head slot accepts any Object as expected and new value, unlike the tail, which is
     * limited to ListenerNode.
     */
    public abstract boolean casHead(BaseFuture<?> future, Object expect, Object update);

    public abstract boolean casTail(BaseFuture<?> future, ListenerNode expect, ListenerNode update);

    public abstract boolean casWaiters(BaseFuture<?> future, WaiterNode expect, WaiterNode update);

    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract void setThread(WaiterNode waiter, Thread thread);
}

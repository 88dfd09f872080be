/*
 * Immutable event carrying a single integer count, fixed at construction.
 */
package app.events;

public final class CountEvent {

    public final int count;

    public CountEvent(int count) {
        this.count = count;
    }
}

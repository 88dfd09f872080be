/*
 * Immutable event carrying a single integer index, fixed at construction.
 */
package app.events;

public final class IndexEvent {
    public final int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}

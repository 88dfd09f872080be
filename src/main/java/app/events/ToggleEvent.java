/*
 * Immutable event carrying one enabled flag, set once in the constructor.
 */
package app.events;

public final class ToggleEvent {

    public final boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}

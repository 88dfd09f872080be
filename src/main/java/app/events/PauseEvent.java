/*
 * Fieldless event class, so receivers can react only to its type.
 */
package app.events;

public final class PauseEvent {
}

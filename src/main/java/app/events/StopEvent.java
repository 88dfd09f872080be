/*
 * Fieldless event class, so only its type tells receivers anything.
 */
package app.events;

public final class StopEvent {
}

/*
 * Fieldless event class, so only its type carries meaning to receivers.
 */
package app.events;

public final class PlayEvent {
}

/*
 * Fieldless event class, so receivers can act only on its arrival.
 */
package app.events;

public final class ResetEvent {

}

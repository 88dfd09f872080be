/*
 * Fieldless event class that carries no position or other data.
 */
package app.events;

public final class SeekEvent {

}

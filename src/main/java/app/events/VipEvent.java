/*
 * Fieldless event that UserPrefs posts on the default EventBus when VIP status turns on.
 */
package app.events;

public final class VipEvent {
}

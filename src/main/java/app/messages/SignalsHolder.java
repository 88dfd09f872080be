/*
 * Interface for anything that can hand out an AdSignals instance through getSignals.
 */
package app.messages;

public interface SignalsHolder {
    AdSignals getSignals();
}

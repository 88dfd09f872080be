/*
 * Callback interface that reports either an error message or completion.
 */
package app.events;

public interface ErrorListener {
    void onError(String message);

    void onComplete();
}

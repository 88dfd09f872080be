/*
 * Single no-argument callback telling its owner that an action occurred.
 */
package app.albetia.dialog;

public interface SimpleCallback {
    void onAction();
}

/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package app.audio.home;

public final class PlaceholderHolder {

}

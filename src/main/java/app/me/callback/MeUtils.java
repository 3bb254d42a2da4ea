/*
 * Declares an empty final class with no fields or methods.
 */
package app.me.callback;

public final class MeUtils {
}

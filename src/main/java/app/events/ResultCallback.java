/*
 * Declares a generic callback type with no methods.
 */
package app.events;

public interface ResultCallback<RESULT> {
}

/*
 * Empty type passed to the log upload callback and listener constructors.
 */
package app.util;

public class Host {
}

/*
 * An empty type: an instance carries no data, only its type.
 */
package app.model2;

public class HomepageEvent {
}

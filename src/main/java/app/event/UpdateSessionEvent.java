package app.event;

/**
 * Posted on the app's event bus to make the running video call refresh its session (time left,
 * balance, translation) with the server.
 */
public class UpdateSessionEvent {
}

/*
 * Request lifecycle contract covering begin, pause, clear, status queries and an equivalence test.
 */
package app.request;

public interface Request {
    void begin();

    void pause();

    void clear();

    boolean isRunning();

    boolean a();

    boolean c();

    boolean e();

    boolean isEquivalentTo(Request other);
}

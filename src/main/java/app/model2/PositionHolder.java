/*
 * Wraps a single integer mPosition passed to its constructor.
 */
package app.model2;

public class PositionHolder {
    public int mPosition;
    public PositionHolder(int position) {
        mPosition = position;
    }
}

/*
 * Wraps a single integer mPosition passed to its constructor.
 */
package app.model2;

public class ItemPosition {
    public int mPosition;

    public ItemPosition(int position) {
        this.mPosition = position;
    }
}

/*
 * Wraps a single integer currentItem passed to its constructor.
 */
package app.model2;

public class CurrentItemHolder {
	public int currentItem;
	public CurrentItemHolder(int curItem) {
		this.currentItem = curItem;
	}
}

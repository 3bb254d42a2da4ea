/*
 * Wraps a single dynamicId string passed to its constructor.
 */
package app.model2;

public class DynamicRef {
    public String dynamicId;

    public DynamicRef(String dynamicId) {
        this.dynamicId = dynamicId;
    }

}

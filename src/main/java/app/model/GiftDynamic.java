/*
 * Pairs a gift ID with a dynamic ID; the constructor narrows the long gift ID to int.
 */
package app.model;

public class GiftDynamic {
    public int giftId;
    public String dynamicId;

    public GiftDynamic(long giftId, String dynamicId) {
        // The cast keeps only the low 32 bits, so an ID above Integer.MAX_VALUE becomes a
        // different int value.
        this.giftId = (int) giftId;
        this.dynamicId = dynamicId;
    }
}

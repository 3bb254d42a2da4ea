package app.model;

/**
 * Pairs a photo string with an integer count, both set by the constructor.
 */
public class PhotoCountItem {

    public String photo;
    public int num;

    public PhotoCountItem(String photo, int num) {
        this.photo = photo;
        this.num = num;
    }
}

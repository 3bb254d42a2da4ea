/*
 * Holds a customer's id, image, nickname and hide flag; the two-argument constructor sets only id
 * and image, leaving nickName null and isHide false.
 */
package app.model2;

public class CustomerCard {
    //用户Id
    public String customerId;

    public String showImage;

    public String nickName;

    public boolean isHide;

    public CustomerCard(String customerId, String showImage) {
        this.customerId = customerId;
        this.showImage = showImage;
    }

    public CustomerCard(String customerId, String nickName, String showImage, boolean isHide) {
        this.customerId = customerId;
        this.nickName = nickName;
        this.showImage = showImage;
        this.isHide = isHide;
    }
}

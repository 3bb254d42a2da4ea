package app.model;

import java.util.List;

/**
 * List of gifts, each with an id, name and image, a price kept as a string, a count and a status
 * string. GiftItem offers an empty constructor for filling fields one by one and a full
 * constructor, which takes the name before the image, unlike the JSON order.
 */
public class GiftList {

    /**
     * giftList : [{"giftId":"<String>","giftImage":"<String>","giftName":"<String>","giftNum":<Integer>,"giftPrice":"<String>","giftStatus":"<String>"}]
     */

    public List<GiftItem> giftList;

    public static class GiftItem {
        /**
         * giftId : <String>
         * giftImage : <String>
         * giftName : <String>
         * giftNum : <Integer>
         * giftPrice : <String>
         * giftStatus : <String>
         */

        public String giftId;
        public String giftName;
        public String giftImage;
        public String giftPrice;
        public int giftNum;
        public String giftStatus;

        public GiftItem() {
        }

        public GiftItem(String giftId, String giftName, String giftImage, String giftPrice, int giftNum, String giftStatus) {
            this.giftId = giftId;
            this.giftName = giftName;
            this.giftImage = giftImage;
            this.giftPrice = giftPrice;
            this.giftNum = giftNum;
            this.giftStatus = giftStatus;
        }

    }
}

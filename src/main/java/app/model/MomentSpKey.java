/*
 * Keys a customer and dynamic pair. The constructor leaves the review ID list null, and toString
 * prints only the two IDs, under the label MomentSpBean.
 */
package app.model;

import java.util.ArrayList;

public class MomentSpKey {
    public String customerId;
    public String dynamicId;
    public ArrayList<String> reviewIds;

    public MomentSpKey(String customerId, String dynamicId) {
        this.customerId = customerId;
        this.dynamicId = dynamicId;
    }

    @Override
    public String toString() {
        return "MomentSpBean{" +
                "customerId='" + customerId + '\'' +
                ", dynamicId='" + dynamicId + '\'' +
                '}';
    }
}

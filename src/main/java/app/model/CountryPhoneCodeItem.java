/*
 * A phone-code list row that implements MultiItemEntity, so the itemType set through setItemType
 * decides which view type a multi-type adapter uses for it.
 */
package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CountryPhoneCodeItem implements MultiItemEntity {

    /**
     * countryPhoneCode : +852
     * country : HK
     */

    public String countryPhoneCode;
    public String country;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Stays 0 until setItemType is called.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}

/*
 * Country row for a multi-type list adapter. An entry that has neither country nor countryCode
 * reports type 0, as one built only from firstName does, and any other entry reports type 1.
 */
package app.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CountryEntry implements MultiItemEntity {

    public CountryEntry(String firstName) {
        this.firstName = firstName;
    }

    /**
     * country : <String>
     * countryCode : <String>
     * nationalFlagEmoji : <String>
     */
    public String firstName;
    public String country;
    public String countryCode;
    public String nationalFlagEmoji;
    /**
     * countryEnglishName : <String>
     * countryChineseName : <String>
     */

    public String countryEnglishName;
    public String countryChineseName;

    @Override
    public int getItemType() {
        // TextUtils.isEmpty treats null and "" alike, so both fields must be null or empty to get
        // type 0.
        if (TextUtils.isEmpty(countryCode) && TextUtils.isEmpty(country)) {
            return 0;
        }
        return 1;
    }

    public CountryEntry() {
    }
}

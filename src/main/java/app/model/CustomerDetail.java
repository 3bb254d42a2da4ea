/*
 * Customer profile model covering head image and video, birthday, city, nickname, voice
 * description, a country item, album image URLs and chat themes, plus edit flags with their
 * messages. CountryItem also serves a multi-type list adapter, and its type comes from an explicit
 * setter rather than from the JSON fields.
 */
package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CustomerDetail {

    /**
     * albumUrls : {"imgUrls":[]}
     * birthday : <String>
     * chatThemeList : {"chatTheme":["<String>"]}
     * chinaHeadUrl : <String>
     * city : <String>
     * headUrl : <String>
     * headVideoPreUrl : <String>
     * headVideoSecond : <Integer>
     * headVideoUrl : <String>
     * nickName : <String>
     * queryCountryDto : {"country":"<String>","countryCode":"<String>","nationalFlagEmoji":"<String>"}
     * voiceDescriptionSecond : <Integer>
     * voiceDescriptionUrl : <String>
     */

    public AlbumImages albumUrls;
    public String birthday;
    public ChatThemes chatThemeList;
    public String chinaHeadUrl;
    public String city;
    public String headUrl;
    public String headVideoPreUrl;
    public int headVideoSecond;
    public String headVideoUrl;
    public String nickName;
    public CountryItem queryCountryDto;
    public int voiceDescriptionSecond;
    public String voiceDescriptionUrl;
    /**
     * Each edit flag pairs with the message string for the same area below, so customer info,
     * video and voice are each reported separately.
     */
    public boolean editCustomerInfo;
    public boolean editVideoInfo;
    public boolean editVoiceInfo;
    public String editCustomerInfoMsg;
    public String editVideoInfoMsg;
    public String editVoiceInfoMsg;


    public static class CountryItem implements MultiItemEntity {

        /**
         * country : <String>
         * countryCode : <String>
         * nationalFlagEmoji : <String>
         */
        public static final int TYPE_COUNTRY = 0;
        public static final int TYPE_TITLE = 1;

        public String country;
        public String countryCode;
        public String nationalFlagEmoji;

        /**
         * Stays 0, TYPE_COUNTRY, until setItemType is called.
         */
        private int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

    }

    public static class AlbumImages {

        /**
         * The element type is Object, so callers must cast each entry before use.
         */
        public List<Object> imgUrls;

        public AlbumImages(List<Object> imgUrls) {
            this.imgUrls = imgUrls;
        }
    }

    public static class ChatThemes {
        public List<String> chatTheme;

        public ChatThemes(List<String> chatTheme) {
            this.chatTheme = chatTheme;
        }
    }
}

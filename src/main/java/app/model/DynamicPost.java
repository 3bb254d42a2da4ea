/*
 * Body for a new post holding text, type, customer id, an optional topic, an address, image URLs
 * with md5 values, and video URL, cover and length. The nested MediaUrl, MediaUrls and PostAddress
 * classes mirror the nested JSON objects shown below.
 */
package app.model;

import java.util.List;

public class DynamicPost {

    public static class MediaUrl {
        /**
         * md5 : <String>
         * url : <String>
         */

        public String md5 ="";
        public String url;

        public MediaUrl(String md5, String url) {
            this.md5 = md5;
            this.url = url;
        }
    }

    public static class MediaUrls {
        /**
         * urls : [{"md5":"<String>","url":"<String>"}]
         */

        public List<MediaUrl> urls;

        public MediaUrls(List<MediaUrl> urls) {
            this.urls = urls;
        }
    }

    public static class PostAddress {
        /**
         * city : <String>
         * province : <String>
         */

        public String city;
        public String province;

        /**
         * Takes province before city, the reverse of the field order above, so swapped arguments
         * go unnoticed by the compiler.
         */
        public PostAddress(String province, String city) {
            this.province = province;
            this.city = city;
        }
    }

    /**
     * address : {"city":"<String>","province":"<String>"}
     * customerId : <String>
     * dynamicText : <String>
     * dynamicType : <Integer>
     * imgUrl : {"urls":[{"md5":"<String>","url":"<String>"}]}
     * topicId : <Integer>
     * videoBackgroundImageUrl : <String>
     * videoTime : <Integer>
     * videoUrl : <String>
     */

    public PostAddress address;
    public String customerId;
    public String dynamicText;
    public int dynamicType;
    public MediaUrls imgUrl;
    /**
     * Starts at -1 rather than 0, so a post with no topic assigned can be told apart from topic id
     * 0.
     */
    public int topicId = -1;
    public String videoBackgroundImageUrl;
    public int videoTime;
    public String videoUrl;


}

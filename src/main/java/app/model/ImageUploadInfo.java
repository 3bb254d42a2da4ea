/*
 * Upload payload that holds one image reference (URL and MD5) and, optionally, the session number
 * it belongs to.
 */
package app.model;

public class ImageUploadInfo {

    /**
     * url:  图片的URL地址
     * sessionNo： 所属会话编号
     * md5:  图片md5
     */
    private ImageRef imgUrl;
    private String sessionNo;

    public ImageUploadInfo(String sessionNo,String url, String md5) {
        this.imgUrl = new ImageRef(url,md5);
        this.sessionNo = sessionNo;
    }
    /**
     * This form leaves sessionNo null.
     */
    public ImageUploadInfo(String url, String md5) {
        this.imgUrl = new ImageRef(url,md5);
    }

    public static class ImageRef{
        public String url;
        /**
         * The one-argument constructor keeps this default; the two-argument one replaces it with
         * whatever is passed, including null.
         */
        public String md5 = "";

        public ImageRef(String url) {
            this.url = url;
        }

        public ImageRef(String url, String md5) {
            this.url = url;
            this.md5 = md5;
        }
    }
}

/*
 * Gathers the editable profile fields in one object: birthday, chat themes, country code, two head
 * image URLs, nickname and album images.
 */
package app.model;

public class CustomerProfile {

    // 1.生日
    public String birthday;

    /**
     * 2.聊天主题
     */
    public CustomerDetail.ChatThemes chatThemeList ;

    // 3.国家码
    public String countryCode ;

    // 4.头像
    public String headUrl;
    public String chinaHeadUrl;


    // 5.昵称
    public String nickName ;


    // 6.Photos
    public CustomerDetail.AlbumImages photoUrls;

    /**
     * The constructor does not set this, so it stays null until assigned directly.
     */
    public String certificationUrl;

    /**
     * Copies each argument straight into its field in the same order, with no checks, so null
     * arguments stay null.
     */
    public CustomerProfile(String birthday, CustomerDetail.ChatThemes chatThemeList, String countryCode, String headUrl, String chinaHeadUrl, String nickName, CustomerDetail.AlbumImages photoUrls) {
        this.birthday = birthday;
        this.chatThemeList = chatThemeList;
        this.countryCode = countryCode;
        this.headUrl = headUrl;
        this.chinaHeadUrl = chinaHeadUrl;
        this.nickName = nickName;
        this.photoUrls = photoUrls;
    }
}

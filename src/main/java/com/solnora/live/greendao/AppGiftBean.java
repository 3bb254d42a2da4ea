/*
 * Holds one gift record that Gson fills from JSON, with the keys "name", "id", "price", "status"
 * and "image" mapped onto renamed fields, and that AppGiftBeanDao writes and reads column by
 * column through the getters, setters and full constructor. getShowGiftName and getShowImage
 * choose the Chinese or the English fields by reading the shared AppGlobals.language value at each
 * call, so their result follows that global.
 */
package com.solnora.live.greendao;

import com.google.gson.annotations.SerializedName;

import app.util.AppGlobals;

public class AppGiftBean {
    /**
     * Gson fills this from the JSON key "name"; the field is private, so other code reaches it
     * through getGiftName, setGiftName or getShowGiftName.
     */
    @SerializedName("name")
    private String giftName;
    /**
     * Without SerializedName, Gson matches these two fields by their own names.
     */
    public String englishName;
    public String englishImage;
    @SerializedName("id")
    public String giftId;

    /**
     * The price stays a String exactly as received; nothing here parses it as a number.
     */
    @SerializedName("price")
    public String giftCoins;

    @SerializedName("status")
    public String giftStatus;

    @SerializedName("image")
    public String giftUrl;

    public String giftAnimationUrl;

    public String unionGiftId;

    /**
     * Stored by the DAO as 1 or 0 in the NOT NULL column IS_SELECTED.
     */
    public boolean isSelected;

    /**
     * Argument order matches the DAO's column ordinals 0 to 9, which readEntity relies on when it
     * calls this constructor.
     */
    public AppGiftBean(String giftName, String englishName, String englishImage,
            String giftId, String giftCoins, String giftStatus, String giftUrl,
            String giftAnimationUrl, String unionGiftId, boolean isSelected) {
        this.giftName = giftName;
        this.englishName = englishName;
        this.englishImage = englishImage;
        this.giftId = giftId;
        this.giftCoins = giftCoins;
        this.giftStatus = giftStatus;
        this.giftUrl = giftUrl;
        this.giftAnimationUrl = giftAnimationUrl;
        this.unionGiftId = unionGiftId;
        this.isSelected = isSelected;
    }

    public AppGiftBean() {
    }

    public String getEnglishImage() {
        return this.englishImage;
    }

    public String getEnglishName() {
        return this.englishName;
    }

    public String getGiftAnimationUrl() {
        return this.giftAnimationUrl;
    }

    public String getGiftCoins() {
        return this.giftCoins;
    }

    public String getGiftId() {
        return this.giftId;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public String getGiftStatus() {
        return this.giftStatus;
    }

    public String getGiftUrl() {
        return this.giftUrl;
    }

    public boolean getIsSelected() {
        return this.isSelected;
    }

    /**
     * Only the exact value "zh" selects giftName; any other value, including null or "zh-CN",
     * returns englishName, which is null if that field was never set.
     */
    public String getShowGiftName(){
        return "zh".equals(AppGlobals.language)?giftName:englishName;
    }

    /**
     * Same rule as getShowGiftName: "zh" gives giftUrl, anything else gives englishImage.
     */
    public String getShowImage(){
        return "zh".equals(AppGlobals.language)?giftUrl:englishImage;
    }

    public String getUnionGiftId() {
        return this.unionGiftId;
    }

    public void setEnglishImage(String englishImage) {
        this.englishImage = englishImage;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setGiftAnimationUrl(String giftAnimationUrl) {
        this.giftAnimationUrl = giftAnimationUrl;
    }

    public void setGiftCoins(String giftCoins) {
        this.giftCoins = giftCoins;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftStatus(String giftStatus) {
        this.giftStatus = giftStatus;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setUnionGiftId(String unionGiftId) {
        this.unionGiftId = unionGiftId;
    }
}

package app.model;

/**
 * Data holder pairing a pop-up banner image with an award time count.
 */
public class ActivityPopUp {
    /**
     * activityPopUpImage : <BannerInfo>
     * getAwardTimeCount : <Integer>
     */

    public BannerInfo activityPopUpImage;
    public int getAwardTimeCount;

}

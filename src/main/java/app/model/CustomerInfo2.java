/*
 * Nested data holders for one customer's profile: base info, intimacy, dynamics, gifts, recent
 * visits and the latest dynamic. Only BaseInfo.photoUrls and its imgUrls list are created up
 * front, so a fresh BaseInfo has a non-null empty photo list. Every other nested object and list
 * here starts null until assigned, so readers must check them. The classes have no methods and no
 * code here ties one field to another.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfo2 {
    public boolean onlineType;
    public BaseInfo baseInfo;
    public boolean isAppStoreLoginChannel;
    public IntimacyInfo customerIntimacyVO;//亲密度
    public int dynamicCount;//动态条数
    public DynamicList dynamicListDto;//我的动态列表
    public GiftInfo giftInfo;//礼物信息
    public int relation;//关注关系
    /**
     * These counts are kept as strings, so callers must parse them before any arithmetic.
     */
    public String followCount;
    public String fanCount;

    public VisitList visitList;//最近浏览
    public NewDynamic newDynamic;//最新动态

    public static class BaseInfo {
        public String nickName;
        public int age;
        public String city;
        public String signature;
        public int videoOnOff;
        public String sexType;
        /**
         * Created eagerly so that photoUrls.imgUrls can be read on a new BaseInfo without a null
         * check; it starts as an empty ArrayList.
         */
        public PhotoUrls photoUrls = new PhotoUrls();
        public String callBusyStatus;
        public int voiceDescriptionSecond;
        public String voiceDescriptionUrl;
        public int videoCount;
        public String rateOfCall;
        public int privateStatus;
        public int constellation;
        public ChatTheme chatTheme;
        public String language;
        public int voiceSwitchStatus;
        public boolean anchorType;
        public int headVideoSecond;
        public String headUrl;
        public String headVideoUrl;
        public String headVideoPreUrl;

        public String videoCollectFees;
        public String voiceCollectFees;
        public String orgNickName;
        public int receiveGiftPrivateStatus;
        public String countryName;//"国家名称",
        public String nationalFlag;//"国家国旗",
        public String currentCity;//"城市名称"
        public String registerDayNum;
        public String thirdCustomerTypeText;
        /**
         * Reuses the CountryItem type nested in CustomerDetail instead of declaring its own.
         */
        public CustomerDetail.CountryItem queryCountryDto;

        /**
         * Wraps the theme list in its own object, so a missing chatTheme object and an empty list
         * are separate states.
         */
        public static class ChatTheme{
            public List<String> chatTheme;
        }

        public static class PhotoUrls {
            public List<String> imgUrls = new ArrayList<>();
        }
    }

    public static class DynamicList {
        /**
         * Constants kept with DynamicList; no code in this class reads or checks them.
         */
        public static final int TYPE_NORMAL = 1;
        public static final int TYPE_AUDIO = 2;

        public int totalSize;
        public List<DynamicItem> dynamics;

        public int lastPageType;

        /**
         * A single item held beside the dynamics list; nothing here links it to that list.
         */
        public DynamicItem dynamicItemDto;
        public int mustCityQueryStatus;
    }

    public static class GiftInfo {
        public int receiveGiftCount;
        public int sendGiftCount;
        /**
         * The gift lists are separate from the two counts above, and nothing here keeps a count
         * equal to its list size.
         */
        public List<GiftItem> receiveGifts;
        public List<GiftItem> sendGift;
    }

    public static class GiftItem {
        public String imgUrl;
        /**
         * The quantity is stored as text, not as a number.
         */
        public String num;
    }

    public static class VisitList {
        public List<String> imgUrls;
    }

    public static class NewDynamic {
        public long createTime;
        public String text;
        public String imgUrl;
    }
}

package app.model;

import java.util.List;

/**
 * Like list plus its count.
 */
public class LikeList {

    /**
     * customerInfoDtoLike : [{"age":<Integer>,"chatTheme":"<String>","customerId":"<String>","nickName":"<String>","photo":"<String>","sex":<Integer>}]
     * likeCountCount : <Integer>
     */

    public int likeCountCount;
    public List<LikeItem> customerInfoDtoLike;

    public static class LikeItem {
        /**
         * age : <Integer>
         * chatTheme : <String>
         * customerId : <String>
         * nickName : <String>
         * photo : <String>
         * sex : <Integer>
         */

        public String customerId;
        public String nickName;
        public String photo;
        public int age;
        /**
         * sex is an int here, unlike the String used in other models.
         */
        public int sex;
        public String chatTheme;
    }
}

// Part of the stand-in backend (stubs/backend): the state the stand-in server keeps, in plain in-memory
// maps. Every read and write happens under the server's one lock (BackendServer runs each call inside it).
package backend;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class State {
    /** An account, made by register (or by the profile step that follows it). */
    static final class Account {
        String id;
        String mobileCode;
        String mobile;
        String email;
        String password;
        int channelType;
        boolean initialized;
        int roleType = 1;
        String nickName = "";
        String sex = "";
        int age;
        String birthday = "";
        String headUrl = "";
        String chinaHeadUrl = "";
        String headVideoUrl = "";
        String headVideoPreUrl = "";
        int headVideoSecond;
        String signature = "";
        String city = "";
        String countryCode = "";
        String language = "";
        String deviceModel = "";
        List<String> album = new ArrayList<>();
        List<String> chatThemes = new ArrayList<>();
        String voiceUrl = "";
        int voiceSecond;
        int videoFee;
        int voiceFee;
        boolean videoOn = true;
        int voiceSwitch = 1;
        boolean stealth;
        String harass = "OFF";
        boolean certified;
        String certificationUrl = "";
        double coins;
        double gains;
        boolean recharged;
        long registered;
        long lastActive;
        long firstPassTime;
        boolean deregistered;
        String shareCode;
        String invitedBy;
        int matchCards;
        /** The last time the account did each reward task (app.model.CustomerTaskList types), by type. */
        final Map<Integer, Long> tasksDone = new HashMap<>();
        String withdrawPassword;
        long topTime;
        boolean centerFlag;
        final LinkedHashMap<String, Long> follows = new LinkedHashMap<>();
        final LinkedHashSet<String> blacklist = new LinkedHashSet<>();
        final LinkedHashMap<String, Remark> remarks = new LinkedHashMap<>();
        final Map<String, Integer> groupSendsByDay = new HashMap<>();

        boolean male() {
            return "1".equals(sex);
        }

        /** Whether this account earns from calls: a certified woman ("anchor"). */
        boolean anchor() {
            return certified && !male();
        }
    }

    static final class Remark {
        String remark;
        long time;
    }

    /** A visit of one profile page by another account. */
    static final class Visit {
        String visitor;
        String target;
        long time;
        long id;
    }

    static final class Moment {
        long id;
        String author;
        String text = "";
        int type;
        List<String> images = new ArrayList<>();
        String videoUrl = "";
        String videoBackground = "";
        int videoTime;
        int topicId = -1;
        String city = "";
        String province = "";
        long created;
        int views;
        boolean deleted;
        final LinkedHashMap<String, Long> likes = new LinkedHashMap<>();
    }

    static final class Review {
        long id;
        long dynamicId;
        String author;
        String text = "";
        int type;
        String voiceUrl = "";
        int voiceTime;
        long parentId;
        String replyTo;
        long created;
    }

    static final class Topic {
        int id;
        String title;
        String about;
        boolean recommended;
        int views;
    }

    static final class Gift {
        String id;
        String name;
        int coins;
    }

    /** One movement of coins: a gift, a call minute bill, a paid message. */
    static final class Tx {
        long time;
        String from;
        String to;
        double coins;
        String kind;
        String giftId;
        long dynamicId;
        String sessionNo;
    }

    static final class Product {
        String productId;
        int coins;
        int bonus;
        int firstBonus;
        int sort;
    }

    static final class Session {
        long no;
        String token;
        String channel;
        String channelKey;
        String ask;
        String answer;
        int videoType;
        double fee;
        long created;
        long answered;
        long lastSeen;
        long ended;
        /** "start" while ringing or talking, then "over", "cancel" or "reject". */
        String status = "start";
        String cancelType;
        String hangUpBy;
        int overType;
        long seconds;
        double charged;
        boolean matchCard;
        boolean translate;
        long translateStart;
        String videoMatchId;
        final Set<String> reviewedBy = new LinkedHashSet<>();
        final Set<String> deletedFor = new LinkedHashSet<>();
    }

    /** A customer waiting to be matched, or (with a partner) a match handed out and not yet called. */
    static final class MatchEntry {
        long id;
        String customer;
        String partner;
        int sexWanted;
        long time;
    }

    static final class CallReview {
        String sessionNo;
        String reviewer;
        String reviewed;
        int score;
        List<Integer> tags = new ArrayList<>();
        long time;
    }

    static final class Accusation {
        String from;
        String to;
        String content;
        String describes;
        List<String> images = new ArrayList<>();
        int targetType;
        String videoSessionId;
        long time;
    }

    static final class GroupContent {
        long id;
        String author;
        String text;
        int checkStatus;
        long created;
        boolean deleted;
    }

    static final class GroupSend {
        long id;
        long contentId;
        String author;
        String text;
        int targets;
        long time;
    }

    static final class Code {
        String code;
        String type;
        long time;
    }

    static final class UploadGrant {
        String customer;
        String directory;
        long expires;
    }

    final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> imTokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final List<Visit> visits = new ArrayList<>();
    final Map<Long, Moment> moments = new LinkedHashMap<>();
    final Map<Long, Review> reviews = new LinkedHashMap<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    final Map<String, Gift> gifts = new LinkedHashMap<>();
    final List<Tx> ledger = new ArrayList<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<Long, Session> sessions = new LinkedHashMap<>();
    final Map<String, MatchEntry> matchQueue = new LinkedHashMap<>();
    final Map<Long, MatchEntry> matches = new LinkedHashMap<>();
    final List<CallReview> callReviews = new ArrayList<>();
    final List<Accusation> accusations = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    final List<String[]> logs = new ArrayList<>();
    final Map<Long, GroupContent> groupContents = new LinkedHashMap<>();
    final List<GroupSend> groupSends = new ArrayList<>();
    final Map<String, UploadGrant> uploadGrants = new HashMap<>();
    final List<String[]> refusedPurchases = new ArrayList<>();
    File uploadDir;
    String baseUrl;

    private long nextId = 200000;

    /** Ids for everything, from one counter so no two things share one. */
    long nextId() {
        return ++nextId;
    }

    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    Account account(String id) {
        return id == null ? null : accounts.get(id);
    }

    /**
     * The catalogue an operator of the real server would have set up: gifts, coin products and topics.
     * Nothing else is seeded; every account, moment and call comes from what the app sends.
     */
    void seedCatalogue() {
        String[][] giftRows = {
                {"1", "Rose", "10"}, {"2", "Heart", "20"}, {"3", "Kiss", "50"},
                {"4", "Guard", "99"}, {"5", "Love", "199"}, {"6", "Crown", "520"}};
        for (String[] row : giftRows) {
            Gift gift = new Gift();
            gift.id = row[0];
            gift.name = row[1];
            gift.coins = Integer.parseInt(row[2]);
            gifts.put(gift.id, gift);
        }
        int[][] productRows = {{100, 0, 20}, {500, 25, 100}, {1000, 80, 200}, {3000, 300, 600}};
        int sort = 0;
        for (int[] row : productRows) {
            Product product = new Product();
            product.productId = "coins_" + row[0];
            product.coins = row[0];
            product.bonus = row[1];
            product.firstBonus = row[2];
            product.sort = ++sort;
            products.put(product.productId, product);
        }
        String[][] topicRows = {
                {"Daily life", "What happened today"}, {"Travel", "Places you have been"},
                {"Food", "What you ate"}, {"Music", "What you listen to"}};
        int topicId = 0;
        for (String[] row : topicRows) {
            Topic topic = new Topic();
            topic.id = ++topicId;
            topic.title = row[0];
            topic.about = row[1];
            topic.recommended = topicId <= 2;
            topics.put(topic.id, topic);
        }
    }

    /** The gift whose senders make up a customer's guard list (AppConfig.guardId). */
    static final String GUARD_GIFT = "4";
    /** The gift whose senders make up a customer's love list (AppConfig.loveId). */
    static final String LOVE_GIFT = "5";
}

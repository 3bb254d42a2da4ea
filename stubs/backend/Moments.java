// Part of the stand-in backend (stubs/backend): moments ("dynamics") with their likes, reviews, gifts and
// topics. Lists run newest first; beginId is the id of the last moment (or review) already shown, "0" for
// the first page, and lastPageType is 2 while more pages remain, 1 on the last.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import app.model.BannerTopic;
import app.model.CustomerInfo2;
import app.model.DynamicDetail;
import app.model.DynamicItem;
import app.model.DynamicListPage;
import app.model.DynamicReviewPage;
import app.model.LikeList;
import app.model.RankList;
import app.model.TopicGroupList;
import app.model.TopicList;

final class Moments {
    static final int NORMAL = 1;
    static final int AUDIO = 2;
    static final int VIDEO = 4;

    private Moments() {
    }

    static void register(Map<String, BackendServer.Op> ops) {
        ops.put("dynamic/v4/save", Moments::save);
        ops.put("dynamic/delete", Moments::delete);
        ops.put("dynamic/list/all/oversea", r -> {
            State.Account me = r.me();
            String country = r.str("countryCode").trim();
            return list(r, me, m -> country.isEmpty() || country.equalsIgnoreCase(author(r, m).countryCode));
        });
        ops.put("dynamic/v2/list/like", r -> {
            State.Account me = r.me();
            return list(r, me, m -> m.likes.containsKey(me.id));
        });
        ops.put("dynamic/video/list", r -> list(r, r.me(), m -> m.type == VIDEO));
        ops.put("dynamic/v2/list/own", r -> {
            State.Account me = r.me();
            State.Account of = r.has("customerId") ? r.other("customerId") : me;
            DynamicListPage page = list(r, me, m -> m.author.equals(of.id));
            // CustomerMomentActivity shows a page, and appends the next, only when it says 2.
            page.lastPageType = page.dynamics.isEmpty() ? 1 : 2;
            return page;
        });
        ops.put("dynamic/topic/dynamic/list", r -> {
            int topic = r.integer("topicId", -1);
            return list(r, r.me(), m -> m.topicId == topic);
        });
        ops.put("dynamic/v3/detail", Moments::detail);
        ops.put("dynamic/like", Moments::like);
        ops.put("dynamic/v2/review/list", Moments::reviews);
        ops.put("dynamic/v3/review/save", Moments::review);
        ops.put("dynamic/detail/giftRanking", Moments::giftRanking);
        ops.put("dynamic/topic/list", Moments::topics);
        ops.put("dynamic/topic/detail", Moments::topicDetail);
        ops.put("dynamic/topic/dynamic/recommend", r -> topicGroups(r, false));
        ops.put("dynamic/topic/home/recommend", r -> topicGroups(r, true));
    }

    static State.Account author(Req r, State.Moment m) {
        State.Account a = r.s.account(m.author);
        return a == null ? new State.Account() : a;
    }

    /** The moment a dynamicId parameter names; refuses the call when it is gone. */
    static State.Moment moment(Req r) {
        long id = r.num("dynamicId", -1);
        State.Moment m = r.s.moments.get(id);
        if (m == null || m.deleted) {
            throw new Req.ApiError(Req.NOT_FOUND, "This moment was deleted");
        }
        return m;
    }

    /** The post (app.model.DynamicPost). */
    private static Object save(Req r) {
        State.Account me = r.me();
        State.Moment m = new State.Moment();
        m.id = r.s.nextId();
        m.author = me.id;
        m.text = r.str("dynamicText").trim();
        m.type = r.integer("dynamicType", NORMAL);
        JsonObject images = r.obj("imgUrl");
        if (images != null && images.has("urls") && images.get("urls").isJsonArray()) {
            images.getAsJsonArray("urls").forEach(e -> {
                if (e.isJsonObject() && e.getAsJsonObject().has("url")) {
                    m.images.add(e.getAsJsonObject().get("url").getAsString());
                }
            });
        }
        m.videoUrl = r.str("videoUrl");
        m.videoBackground = r.str("videoBackgroundImageUrl");
        m.videoTime = r.integer("videoTime", 0);
        if (!m.videoUrl.isEmpty()) {
            m.type = VIDEO;
        }
        int topic = r.integer("topicId", -1);
        m.topicId = r.s.topics.containsKey(topic) ? topic : -1;
        JsonObject address = r.obj("address");
        if (address != null) {
            m.city = address.has("city") ? address.get("city").getAsString() : "";
            m.province = address.has("province") ? address.get("province").getAsString() : "";
        }
        if (m.text.isEmpty() && m.images.isEmpty() && m.videoUrl.isEmpty()) {
            throw new Req.ApiError(Req.BAD_REQUEST, "A moment needs text, images or a video");
        }
        m.created = r.now;
        r.s.moments.put(m.id, m);
        return null;
    }

    private static Object delete(Req r) {
        State.Account me = r.me();
        State.Moment m = moment(r);
        if (!m.author.equals(me.id)) {
            throw new Req.ApiError(403, "Only your own moments");
        }
        m.deleted = true;
        return null;
    }

    /** The moments a viewer may see, newest first, that pass the filter. */
    static List<State.Moment> visible(Req r, State.Account viewer, Predicate<State.Moment> filter) {
        List<State.Moment> out = new ArrayList<>();
        for (State.Moment m : Accounts.reversed(r.s.moments.values())) {
            State.Account a = r.s.account(m.author);
            if (m.deleted || a == null || a.deregistered) {
                continue;
            }
            if (viewer != null && (viewer.blacklist.contains(a.id) || a.blacklist.contains(viewer.id))) {
                continue;
            }
            if (filter.test(m)) {
                out.add(m);
            }
        }
        return out;
    }

    private static DynamicListPage list(Req r, State.Account viewer, Predicate<State.Moment> filter) {
        List<State.Moment> all = visible(r, viewer, filter);
        long begin = r.num("beginId", 0);
        int size = r.integer("pageSize", 20);
        List<State.Moment> after = new ArrayList<>();
        for (State.Moment m : all) {
            if (begin <= 0 || m.id < begin) {
                after.add(m);
            }
        }
        DynamicListPage page = new DynamicListPage();
        page.dynamics = new ArrayList<>();
        for (State.Moment m : Views.page(after, 0, size)) {
            page.dynamics.add(item(r, viewer, m));
        }
        page.lastPageType = after.size() > size ? 2 : 1;
        page.mustCityQueryStatus = 0;
        return page;
    }

    static DynamicItem item(Req r, State.Account viewer, State.Moment m) {
        State.Account a = author(r, m);
        DynamicItem item = new DynamicItem();
        item.dynamicId = String.valueOf(m.id);
        item.dynamicText = m.text;
        item.dynamicType = m.type;
        item.videoTime = m.videoTime;
        item.videoUrl = m.videoUrl;
        item.videoBackgroundImageUrl = m.videoBackground;
        item.likeCount = m.likes.size();
        item.reviewCount = reviewCount(r.s, m.id);
        item.pageViewCount = m.views;
        item.giftCount = giftCount(r.s, m.id);
        item.likeMySelf = viewer != null && m.likes.containsKey(viewer.id);
        item.dynamicStatus = 1;
        item.createdDate = String.valueOf(m.created);
        item.topicId = m.topicId;
        State.Topic topic = r.s.topics.get(m.topicId);
        item.topicTitle = topic == null ? "" : topic.title;
        item.customerInfoDto = Views.dynamicCustomer(viewer, a);
        item.address = new DynamicItem.DynamicAddress();
        item.address.city = m.city;
        item.address.province = m.province;
        item.address.country = Views.countryName(a.countryCode);
        item.imgUrl = new DynamicItem.DynamicImages();
        item.imgUrl.imgUrls = new ArrayList<>(m.images);
        item.hasCall = Views.busy(r.s, a.id);
        item.followMySelf = viewer != null && viewer.follows.containsKey(a.id);
        return item;
    }

    static int reviewCount(State s, long dynamicId) {
        int count = 0;
        for (State.Review review : s.reviews.values()) {
            if (review.dynamicId == dynamicId) {
                count++;
            }
        }
        return count;
    }

    static int giftCount(State s, long dynamicId) {
        int count = 0;
        for (State.Tx tx : s.ledger) {
            if ("gift".equals(tx.kind) && tx.dynamicId == dynamicId) {
                count++;
            }
        }
        return count;
    }

    static int countOf(State s, String author, boolean videosOnly) {
        int count = 0;
        for (State.Moment m : s.moments.values()) {
            if (!m.deleted && m.author.equals(author) && (!videosOnly || m.type == VIDEO)) {
                count++;
            }
        }
        return count;
    }

    /** The profile page's list of an account's moments. */
    static CustomerInfo2.DynamicList ownList(Req r, State.Account a) {
        State.Account viewer = r.caller();
        List<State.Moment> all = visible(r, viewer, m -> m.author.equals(a.id));
        CustomerInfo2.DynamicList list = new CustomerInfo2.DynamicList();
        list.totalSize = all.size();
        list.dynamics = new ArrayList<>();
        for (State.Moment m : Views.page(all, 0, 10)) {
            list.dynamics.add(item(r, viewer, m));
        }
        list.lastPageType = all.size() > 10 ? 2 : 1;
        if (!list.dynamics.isEmpty()) {
            list.dynamicItemDto = list.dynamics.get(0);
        }
        return list;
    }

    static CustomerInfo2.NewDynamic newest(State s, String author) {
        State.Moment newest = null;
        for (State.Moment m : s.moments.values()) {
            if (!m.deleted && m.author.equals(author)) {
                newest = m;
            }
        }
        if (newest == null) {
            return null;
        }
        CustomerInfo2.NewDynamic d = new CustomerInfo2.NewDynamic();
        d.createTime = newest.created;
        d.text = newest.text;
        d.imgUrl = newest.images.isEmpty() ? newest.videoBackground : newest.images.get(0);
        return d;
    }

    private static DynamicDetail detail(Req r) {
        State.Account me = r.me();
        State.Moment m = moment(r);
        State.Account a = author(r, m);
        if (a.blacklist.contains(me.id)) {
            throw new Req.ApiError(403, "This user has blocked you");
        }
        m.views++;
        DynamicDetail d = new DynamicDetail();
        d.dynamicType = m.type;
        d.dynamicId = String.valueOf(m.id);
        d.dynamicText = m.text;
        d.createdDate = String.valueOf(m.created);
        d.dynamicReviews = new ArrayList<>();
        d.dynamicLikeItems = new ArrayList<>();
        d.dynamicGifts = new ArrayList<>();
        d.likeCount = m.likes.size();
        d.reviewCount = reviewCount(r.s, m.id);
        d.address = new DynamicItem.DynamicAddress();
        d.address.city = m.city;
        d.address.province = m.province;
        d.address.country = Views.countryName(a.countryCode);
        d.giftCount = giftCount(r.s, m.id);
        d.imgUrl = new DynamicDetail.DynamicImageList();
        d.imgUrl.imgUrls = new ArrayList<>(m.images);
        d.customerInfoDto = Views.dynamicCustomer(me, a);
        d.likeMySelf = m.likes.containsKey(me.id);
        d.followMySelf = me.follows.containsKey(a.id);
        d.dynamicStatus = 1;
        d.pageViewCount = m.views;
        d.topicId = m.topicId;
        State.Topic topic = r.s.topics.get(m.topicId);
        d.topicTitle = topic == null ? "" : topic.title;
        d.lastModifiedDate = d.createdDate;
        return d;
    }

    /** Likes, or takes the like back; answers with the likes there are now. */
    private static LikeList like(Req r) {
        State.Account me = r.me();
        State.Moment m = moment(r);
        if (m.likes.remove(me.id) == null) {
            m.likes.put(me.id, r.now);
            if (!m.author.equals(me.id)) {
                r.out.notice(m.author, "New like", me.nickName + " liked your moment");
            }
        }
        LikeList list = new LikeList();
        list.likeCountCount = m.likes.size();
        list.customerInfoDtoLike = new ArrayList<>();
        for (String id : Accounts.reversed(m.likes.keySet())) {
            State.Account a = r.s.account(id);
            if (a == null) {
                continue;
            }
            LikeList.LikeItem item = new LikeList.LikeItem();
            item.customerId = a.id;
            item.nickName = a.nickName;
            item.photo = a.headUrl;
            item.age = Views.age(a);
            item.sex = "1".equals(a.sex) ? 1 : 0;
            item.chatTheme = String.join(",", a.chatThemes);
            list.customerInfoDtoLike.add(item);
        }
        return list;
    }

    private static DynamicReviewPage reviews(Req r) {
        State.Account me = r.me();
        State.Moment m = moment(r);
        List<State.Review> all = new ArrayList<>();
        for (State.Review review : Accounts.reversed(r.s.reviews.values())) {
            State.Account a = r.s.account(review.author);
            if (review.dynamicId == m.id && a != null && !me.blacklist.contains(a.id)) {
                all.add(review);
            }
        }
        long begin = r.num("beginId", 0);
        int size = r.integer("pageSize", 18);
        List<State.Review> after = new ArrayList<>();
        for (State.Review review : all) {
            if (begin <= 0 || review.id < begin) {
                after.add(review);
            }
        }
        DynamicReviewPage page = new DynamicReviewPage();
        page.totalCount = String.valueOf(all.size());
        page.dynamicReviewDtos = new ArrayList<>();
        int position = all.size() - after.size();
        for (State.Review review : Views.page(after, 0, size)) {
            DynamicDetail.DynamicReviewItem item = new DynamicDetail.DynamicReviewItem();
            item.dynamicId = String.valueOf(review.dynamicId);
            item.createdDate = String.valueOf(review.created);
            item.lastModifiedDate = item.createdDate;
            item.reviewId = String.valueOf(review.id);
            item.reviewText = review.text;
            item.reviewVoiceUrl = review.voiceUrl;
            item.reviewVoiceTime = String.valueOf(review.voiceTime);
            item.reviewType = review.type;
            item.parentId = String.valueOf(review.parentId);
            item.position = position++;
            item.customerInfo = Views.dynamicCustomer(me, r.s.account(review.author));
            State.Account replyTo = r.s.account(review.replyTo);
            item.interactiveCustomerInfo = replyTo == null ? null : Views.dynamicCustomer(me, replyTo);
            page.dynamicReviewDtos.add(item);
        }
        return page;
    }

    /** A review (app.model.DynamicReview): parentId "0" for a top-level one, else the review it answers. */
    private static Object review(Req r) {
        State.Account me = r.me();
        State.Moment m = moment(r);
        State.Account author = author(r, m);
        if (author.blacklist.contains(me.id)) {
            throw new Req.ApiError(403, "This user has blocked you");
        }
        State.Review review = new State.Review();
        review.id = r.s.nextId();
        review.dynamicId = m.id;
        review.author = me.id;
        review.type = r.integer("reviewType", 1);
        review.text = r.str("reviewText").trim();
        review.voiceUrl = r.str("reviewVoiceUrl");
        review.voiceTime = r.integer("reviewVoiceTime", 0);
        review.parentId = r.num("parentId", 0);
        State.Review parent = r.s.reviews.get(review.parentId);
        if (review.parentId != 0 && (parent == null || parent.dynamicId != m.id)) {
            throw new Req.ApiError(Req.NOT_FOUND, "That review was deleted");
        }
        if (review.text.isEmpty() && review.voiceUrl.isEmpty()) {
            throw new Req.ApiError(Req.BAD_REQUEST, "A review needs text or a voice");
        }
        review.replyTo = parent == null ? null : parent.author;
        review.created = r.now;
        r.s.reviews.put(review.id, review);
        String to = parent != null ? parent.author : m.author;
        if (!to.equals(me.id)) {
            r.out.notice(to, "New review", me.nickName + ": " + (review.text.isEmpty() ? "[voice]" : review.text));
        }
        return null;
    }

    /** Who gave gifts to a moment, by coins given. */
    private static RankList giftRanking(Req r) {
        State.Account me = r.me();
        State.Moment m = moment(r);
        Map<String, Double> byGiver = new LinkedHashMap<>();
        int gifts = 0;
        for (State.Tx tx : r.s.ledger) {
            if ("gift".equals(tx.kind) && tx.dynamicId == m.id) {
                byGiver.merge(tx.from, tx.coins, Double::sum);
                gifts++;
            }
        }
        List<Map.Entry<String, Double>> ranked = new ArrayList<>(byGiver.entrySet());
        ranked.sort(Map.Entry.<String, Double>comparingByValue().reversed());
        int size = r.integer("pageSize", 20);
        int page = Math.max(1, r.integer("pageNum", 1));
        RankList list = new RankList();
        list.totalCount = String.valueOf(gifts);
        list.peopleTotalCount = String.valueOf(ranked.size());
        list.list = new ArrayList<>();
        int rank = (page - 1) * size;
        for (Map.Entry<String, Double> e : Views.page(ranked, (page - 1) * size, size)) {
            RankList.RankEntry entry = new RankList.RankEntry();
            entry.rankNum = ++rank;
            entry.totalCoin = Wallet.coins(e.getValue());
            entry.customerCommonViewDto = rankCustomer(r.s.account(e.getKey()));
            list.list.add(entry);
        }
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).getKey().equals(me.id)) {
                RankList.MyRankEntry mine = new RankList.MyRankEntry();
                mine.rankNum = String.valueOf(i + 1);
                mine.totalCoin = Wallet.coins(ranked.get(i).getValue());
                mine.customerCommonViewDto = rankCustomer(me);
                list.myItem = mine;
            }
        }
        return list;
    }

    static RankList.RankCustomer rankCustomer(State.Account a) {
        RankList.RankCustomer c = new RankList.RankCustomer();
        if (a == null) {
            return c;
        }
        c.customerId = a.id;
        c.photo = a.headUrl;
        c.nickName = a.nickName;
        c.age = String.valueOf(Views.age(a));
        c.sex = a.sex;
        c.activeTime = String.valueOf(a.lastActive);
        c.videoCollectFees = String.valueOf(a.videoFee);
        c.city = a.city;
        c.queryCountryDto = new RankList.RankCustomer.RankCustomerCountry();
        c.queryCountryDto.countryCode = a.countryCode;
        c.queryCountryDto.country = Views.countryName(a.countryCode);
        c.queryCountryDto.nationalFlagEmoji = Views.flag(a.countryCode);
        c.chatTheme = new RankList.RankCustomer.RankCustomerTheme();
        c.chatTheme.chatTheme = new ArrayList<>(a.chatThemes);
        c.birthday = Views.birthday(a);
        c.albumUrls = new RankList.RankCustomer.RankCustomerAlbum();
        c.albumUrls.imgUrls = new ArrayList<>(a.album);
        return c;
    }

    /** The newest images posted under a topic, which stand for its picture. */
    private static List<String> topicImages(Req r, int topicId, int max) {
        List<String> out = new ArrayList<>();
        for (State.Moment m : visible(r, r.caller(), m -> m.topicId == topicId)) {
            for (String url : m.images) {
                if (out.size() < max) {
                    out.add(url);
                }
            }
            if (out.size() < max && !m.videoBackground.isEmpty()) {
                out.add(m.videoBackground);
            }
        }
        return out;
    }

    private static TopicList.TopicItem topicItem(Req r, State.Topic t) {
        TopicList.TopicItem item = new TopicList.TopicItem();
        item.id = t.id;
        item.title = t.title;
        item.about = t.about;
        item.dynamicUrls = topicImages(r, t.id, 4);
        item.imgUrl = item.dynamicUrls.isEmpty() ? "" : item.dynamicUrls.get(0);
        List<State.Moment> moments = visible(r, null, m -> m.topicId == t.id);
        List<String> authors = new ArrayList<>();
        for (State.Moment m : moments) {
            if (!authors.contains(m.author)) {
                authors.add(m.author);
            }
        }
        item.contentNum = String.valueOf(moments.size());
        item.joinNum = String.valueOf(authors.size());
        item.pageViewNum = String.valueOf(t.views);
        item.recommendStatus = t.recommended;
        item.labelUrl = "";
        item.labelUrl1 = "";
        return item;
    }

    /** One topic's page header; opening it counts as a view of the topic. */
    private static BannerTopic topicDetail(Req r) {
        r.me();
        State.Topic t = r.s.topics.get(r.integer("topicId", -1));
        if (t == null) {
            throw new Req.ApiError(Req.NOT_FOUND, "No such topic");
        }
        t.views++;
        TopicList.TopicItem item = topicItem(r, t);
        BannerTopic topic = new BannerTopic();
        topic.id = t.id;
        topic.title = item.title;
        topic.about = item.about;
        topic.imgUrl = item.imgUrl;
        topic.contentNum = item.contentNum;
        topic.joinNum = item.joinNum;
        topic.pageViewNum = item.pageViewNum;
        topic.recommendStatus = item.recommendStatus;
        return topic;
    }

    private static TopicList topics(Req r) {
        r.me();
        TopicList list = new TopicList();
        list.topicList = new ArrayList<>();
        list.recommendTopicList = new ArrayList<>();
        for (State.Topic t : r.s.topics.values()) {
            TopicList.TopicItem item = topicItem(r, t);
            list.topicList.add(item);
            if (t.recommended) {
                list.recommendTopicList.add(item);
            }
        }
        return list;
    }

    /** Recommended topics for the moments header (home) or for the post screen (all, most used first). */
    private static TopicGroupList topicGroups(Req r, boolean home) {
        r.me();
        List<State.Topic> chosen = new ArrayList<>();
        for (State.Topic t : r.s.topics.values()) {
            if (!home || t.recommended) {
                chosen.add(t);
            }
        }
        chosen.sort((a, b) -> visible(r, null, m -> m.topicId == b.id).size()
                - visible(r, null, m -> m.topicId == a.id).size());
        TopicGroupList list = new TopicGroupList();
        list.list = new ArrayList<>();
        for (State.Topic t : chosen) {
            TopicGroupList.TopicGroupItem item = new TopicGroupList.TopicGroupItem();
            item.topicId = t.id;
            item.title = t.title;
            item.about = t.about;
            item.slogan = t.about;
            List<String> images = topicImages(r, t.id, 1);
            item.imgUrl = images.isEmpty() ? "" : images.get(0);
            item.label = "";
            item.labelUrl = "";
            list.list.add(item);
        }
        return list;
    }
}

// Part of the stand-in backend (stubs/backend): coins and what they buy or earn. The gift catalogue, gifts
// in calls, chats and on moments, the coin products, payment checks, reward tasks (counted from what the
// account did, or, for what only the app sees, from its reports), match cards (one for each
// invited account that finishes its profile), and the rankings, computed from the ledger of what was sent.
// Payments: no Google Play order can be verified here (the billing client reaches no Play Store), so
// googlePlayPay/checkPayResult refuses every purchase and grants nothing.
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.solnora.live.greendao.AppGiftBean;

import app.model.CardUser;
import app.model.CoinProductList;
import app.model.CoinSellInfo;
import app.model.CustomerInfo2;
import app.model.CustomerRegisterInfo;
import app.model.CustomerTaskList;
import app.model.EmptyResponse;
import app.model.GiftList;
import app.model.GiftOrder;
import app.model.InvitedList;
import app.model.MatchCardSummary;
import app.model.RankCustomer;
import app.model.RankingData;
import app.model.RankingInfo;
import app.model.RewardStatistics;
import app.model.SignalExt;

final class Wallet {
    /** The code a refused payment check answers with. */
    static final int PAYMENT_REFUSED = 6001;
    /** The reward tasks, CustomerTaskList types 1 to 10 in order: what each asks, and how many times. */
    private static final String[] TASKS = {
            "Like moments", "Comment on moments", "Post a moment", "Share the app", "Invite friends",
            "Read the earning guide", "Set up the beauty filter", "Bind a phone number", "Upload a head video",
            "Record a voice intro"};
    private static final int[] TASK_COUNTS = {3, 3, 1, 1, 1, 1, 1, 1, 1, 1};
    /** Tasks 1 to this one start again each day; the others are done once. */
    private static final int DAILY_TASKS = 4;

    private Wallet() {
    }

    static void register(Map<String, BackendServer.Op> ops) {
        ops.put("app/getGifts", Wallet::gifts);
        ops.put("video/v2/sendGift", Wallet::sendGift);
        ops.put("dynamic/v2/gift/save", Wallet::giftMoment);
        ops.put("customer/sendGift/list", r -> giftList(r, true));
        ops.put("customer/receiveGift/list", r -> giftList(r, false));
        ops.put("googlePlayPay/getCommodity", Wallet::products);
        ops.put("googlePlayPay/commodity/ready", r -> {
            r.me();
            if (!r.s.products.containsKey(r.need("productId"))) {
                throw new Req.ApiError(Req.NOT_FOUND, "No such product");
            }
            return new EmptyResponse();
        });
        ops.put("googlePlayPay/checkPayResult", r -> {
            State.Account me = r.me();
            r.s.refusedPurchases.add(new String[] {me.id, r.str("productId"), r.str("orderId"), String.valueOf(r.now)});
            throw new Req.ApiError(PAYMENT_REFUSED, "The payment could not be verified; no coins were added");
        });
        ops.put("diamond/diamondConfig", r -> {
            r.me();
            CoinSellInfo info = new CoinSellInfo();
            // No coin resellers exist here.
            info.showCoinSell = false;
            info.coinSellUrl = "";
            return info;
        });
        ops.put("customer/task/notify", r -> {
            int type = r.integer("customerTaskType", 0);
            if (type < 1 || type > 10) {
                throw new Req.ApiError(Req.BAD_REQUEST, "Unknown task");
            }
            completeTask(r.me(), type, r.now);
            return null;
        });
        ops.put("customer/task/list", Wallet::tasks);
        ops.put("videoMatchCard/info", r -> {
            State.Account me = r.me();
            MatchCardSummary summary = new MatchCardSummary();
            summary.customerId = me.id;
            summary.matchCardCount = me.matchCards;
            return summary;
        });
        ops.put("ranking/videoMatchCardRanking", Wallet::cardRanking);
        ops.put("app/getMyInvitedList", Wallet::invited);
        ops.put("ranking/diamond/list", r -> ranking(r, "spent"));
        ops.put("ranking/charm/list", r -> ranking(r, "earned"));
        ops.put("ranking/gift/list", r -> ranking(r, "gifts"));
        ops.put("app/getRankingList", r -> ranking(r, "invited"));
        ops.put("company/getRankingList", Wallet::company);
    }

    static String coins(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
    }

    /** A task the app reports done (sharing, reading the guide, the beauty filter: nothing the server sees). */
    static void completeTask(State.Account a, int type, long time) {
        a.tasksDone.put(type, time);
    }

    /** How far the account is with a task: today's count for the daily ones, else what it has done. */
    private static int taskProgress(Req r, State.Account me, int type) {
        String today = Views.day(r.now);
        int n = 0;
        switch (type) {
            case 1:
                for (State.Moment m : r.s.moments.values()) {
                    Long liked = m.likes.get(me.id);
                    if (!m.deleted && liked != null && Views.day(liked).equals(today)) {
                        n++;
                    }
                }
                return n;
            case 2:
                for (State.Review review : r.s.reviews.values()) {
                    if (review.author.equals(me.id) && Views.day(review.created).equals(today)) {
                        n++;
                    }
                }
                return n;
            case 3:
                for (State.Moment m : r.s.moments.values()) {
                    if (!m.deleted && m.author.equals(me.id) && Views.day(m.created).equals(today)) {
                        n++;
                    }
                }
                return n;
            case 5:
                for (State.Account a : r.s.accounts.values()) {
                    if (me.id.equals(a.invitedBy) && a.initialized && !a.deregistered) {
                        n++;
                    }
                }
                return n;
            case 8:
                return me.mobile == null || me.mobile.isEmpty() ? 0 : 1;
            case 9:
                return me.headVideoUrl.isEmpty() ? 0 : 1;
            case 10:
                return me.voiceUrl.isEmpty() ? 0 : 1;
            default:
                Long done = me.tasksDone.get(type);
                if (done == null || (type <= DAILY_TASKS && !Views.day(done).equals(today))) {
                    return 0;
                }
                return 1;
        }
    }

    private static CustomerTaskList tasks(Req r) {
        State.Account me = r.me();
        CustomerTaskList list = new CustomerTaskList();
        list.customerTaskVOList = new ArrayList<>();
        for (int type = 1; type <= TASKS.length; type++) {
            CustomerTaskList.TaskItem item = new CustomerTaskList.TaskItem();
            item.customerTaskType = type;
            item.description = TASKS[type - 1];
            item.taskCount = TASK_COUNTS[type - 1];
            item.completed = taskProgress(r, me, type);
            // No task pictures in the stand-in.
            item.coverImage = "";
            list.customerTaskVOList.add(item);
            if (item.completed >= item.taskCount) {
                list.totalCompletedTaskCount++;
            }
        }
        list.totalTaskCount = TASKS.length;
        list.totalUnCompletedTaskCount = list.totalTaskCount - list.totalCompletedTaskCount;
        return list;
    }

    /** An invited account finished its profile: its inviter earns a match card. */
    static void rewardInviter(State s, State.Account invited) {
        State.Account inviter = s.account(invited.invitedBy);
        if (inviter != null) {
            inviter.matchCards++;
        }
    }

    private static List<AppGiftBean> gifts(Req r) {
        List<AppGiftBean> list = new ArrayList<>();
        for (State.Gift g : r.s.gifts.values()) {
            // The stand-in has no gift pictures or animations.
            list.add(new AppGiftBean(g.name, g.name, "", g.id, String.valueOf(g.coins), "1", "", "", g.id, false));
        }
        return list;
    }

    private static State.Gift gift(Req r) {
        State.Gift g = r.s.gifts.get(r.need("giftId"));
        if (g == null) {
            throw new Req.ApiError(Req.NOT_FOUND, "No such gift");
        }
        return g;
    }

    /** Moves a gift's coins from one account to another and records it. */
    private static State.Tx give(Req r, State.Account from, State.Account to, State.Gift g, long dynamicId) {
        if (to == from) {
            throw new Req.ApiError(Req.BAD_REQUEST, "You can't give yourself a gift");
        }
        if (to.blacklist.contains(from.id)) {
            throw new Req.ApiError(403, "This user has blocked you");
        }
        if (from.coins < g.coins) {
            throw new Req.ApiError(Req.NO_BALANCE, "Not enough coins for this gift");
        }
        from.coins -= g.coins;
        to.gains += g.coins;
        State.Tx tx = new State.Tx();
        tx.time = r.now;
        tx.from = from.id;
        tx.to = to.id;
        tx.coins = g.coins;
        tx.kind = "gift";
        tx.giftId = g.id;
        tx.dynamicId = dynamicId;
        r.s.ledger.add(tx);
        r.out.notice(to.id, "New gift", from.nickName + " sent you " + g.name);
        return tx;
    }

    private static GiftOrder sendGift(Req r) {
        State.Account me = r.me();
        State.Gift g = gift(r);
        State.Tx tx = give(r, me, r.other("gainCustomerId"), g, 0);
        GiftOrder order = new GiftOrder();
        order.id = String.valueOf(r.s.nextId());
        order.tradeId = order.id;
        order.version = "1";
        order.status = 1;
        order.giftId = g.id;
        order.giftName = g.name;
        order.giftPrice = String.valueOf(g.coins);
        order.amt = coins(tx.coins);
        SignalExt signal = new SignalExt();
        signal.nonce = r.s.newToken();
        signal.msgSig = Calls.sha256(me.id + "|" + tx.to + "|" + signal.nonce + "|" + g.id);
        order.signalExtDto = signal;
        return order;
    }

    /** A gift to a moment (app.model.GiftDynamic) goes to its author. */
    private static Object giftMoment(Req r) {
        State.Account me = r.me();
        State.Gift g = gift(r);
        State.Moment m = Moments.moment(r);
        State.Account author = r.s.account(m.author);
        if (author == null || author.deregistered) {
            throw new Req.ApiError(Req.NOT_FOUND, "No such user");
        }
        give(r, me, author, g, m.id);
        return null;
    }

    /** The gifts an account sent (or received), one line per gift with its count. */
    private static GiftList giftList(Req r, boolean sent) {
        r.me();
        State.Account of = r.has("customerId") ? r.other("customerId") : r.me();
        Map<String, Integer> counts = counts(r.s, of.id, sent);
        GiftList list = new GiftList();
        list.giftList = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            State.Gift g = r.s.gifts.get(e.getKey());
            if (g != null) {
                list.giftList.add(new GiftList.GiftItem(g.id, g.name, "", String.valueOf(g.coins), e.getValue(), "1"));
            }
        }
        return list;
    }

    private static Map<String, Integer> counts(State s, String id, boolean sent) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (State.Tx tx : s.ledger) {
            if ("gift".equals(tx.kind) && id.equals(sent ? tx.from : tx.to)) {
                counts.merge(tx.giftId, 1, Integer::sum);
            }
        }
        return counts;
    }

    static CustomerInfo2.GiftInfo giftInfo(State s, String id) {
        CustomerInfo2.GiftInfo info = new CustomerInfo2.GiftInfo();
        info.receiveGifts = new ArrayList<>();
        info.sendGift = new ArrayList<>();
        for (boolean sent : new boolean[] {false, true}) {
            int total = 0;
            for (Map.Entry<String, Integer> e : counts(s, id, sent).entrySet()) {
                CustomerInfo2.GiftItem item = new CustomerInfo2.GiftItem();
                item.imgUrl = "";
                item.num = String.valueOf(e.getValue());
                total += e.getValue();
                (sent ? info.sendGift : info.receiveGifts).add(item);
            }
            if (sent) {
                info.sendGiftCount = total;
            } else {
                info.receiveGiftCount = total;
            }
        }
        return info;
    }

    private static CoinProductList products(Req r) {
        State.Account me = r.me();
        CoinProductList list = new CoinProductList();
        list.list = new ArrayList<>();
        for (State.Product p : r.s.products.values()) {
            CoinProductList.CoinProduct product = new CoinProductList.CoinProduct();
            product.productId = p.productId;
            product.coin = p.coins;
            product.favorable = p.bonus > 0 ? 1 : 0;
            product.coinPresent = p.bonus;
            product.coinPresentFirstRecharge = me.recharged ? 0 : p.firstBonus;
            product.sortId = String.valueOf(p.sort);
            list.list.add(product);
        }
        return list;
    }

    /** The start of the range a ranking asks for: "day", "week", "month" or null for all time. */
    static long since(String range, long now) {
        if (range == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if ("week".equals(range)) {
            c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        } else if ("month".equals(range)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }

    /** Who was invited by whom and finished the profile since then. */
    private static Map<String, List<State.Account>> invitations(State s, long from) {
        Map<String, List<State.Account>> byInviter = new LinkedHashMap<>();
        for (State.Account a : s.accounts.values()) {
            if (a.invitedBy != null && a.initialized && a.firstPassTime >= from) {
                byInviter.computeIfAbsent(a.invitedBy, k -> new ArrayList<>()).add(a);
            }
        }
        return byInviter;
    }

    /**
     * The rankings: spent (coins given), earned (coins received), gifts (coins received as gifts), invited
     * (accounts invited). The app sends the range as type: 0 day, 1 week, 2 month; the invitation board
     * sends it reversed (3 day, 2 week, 1 month).
     */
    private static RankingData ranking(Req r, String kind) {
        State.Account me = r.me();
        int type = r.integer("type", 0);
        boolean invited = "invited".equals(kind);
        String range = invited ? (type == 3 ? "day" : type == 2 ? "week" : type == 1 ? "month" : null)
                : (type == 0 ? "day" : type == 1 ? "week" : "month");
        long from = since(range, r.now);
        Map<String, Double> totals = new LinkedHashMap<>();
        if (invited) {
            for (Map.Entry<String, List<State.Account>> e : invitations(r.s, from).entrySet()) {
                totals.put(e.getKey(), (double) e.getValue().size());
            }
        } else {
            for (State.Tx tx : r.s.ledger) {
                if (tx.time < from || "gifts".equals(kind) && !"gift".equals(tx.kind)) {
                    continue;
                }
                totals.merge("spent".equals(kind) ? tx.from : tx.to, tx.coins, Double::sum);
            }
        }
        List<Map.Entry<String, Double>> ranked = new ArrayList<>();
        for (Map.Entry<String, Double> e : totals.entrySet()) {
            State.Account a = r.s.account(e.getKey());
            if (a != null && !a.deregistered) {
                ranked.add(e);
            }
        }
        ranked.sort(Map.Entry.<String, Double>comparingByValue().reversed());
        List<RankCustomer> list = new ArrayList<>();
        RankCustomer mine = null;
        for (int i = 0; i < ranked.size(); i++) {
            RankCustomer c = rankCustomer(r.s.account(ranked.get(i).getKey()), i + 1, ranked.get(i).getValue());
            if (i < 50) {
                list.add(c);
            }
            if (c.customerId.equals(me.id)) {
                mine = c;
            }
        }
        if (mine == null) {
            mine = rankCustomer(me, 0, 0);
        }
        RankingData data = new RankingData();
        data.list = list;
        data.rankingList = list;
        data.customer = mine;
        data.number = mine.ranking == 0 ? "" : String.valueOf(mine.ranking);
        data.reward = invited ? mine.coin : 0;
        data.overlord = list.isEmpty() ? "" : list.get(0).customerId;
        return data;
    }

    private static RankCustomer rankCustomer(State.Account a, int ranking, double value) {
        RankCustomer c = new RankCustomer();
        c.birthday = Views.birthday(a);
        c.customerId = a.id;
        c.nickName = a.nickName;
        c.photo = a.headUrl;
        c.rank = ranking;
        c.ranking = ranking;
        c.sex = a.sex;
        c.signature = a.signature;
        c.reward = coins(value);
        c.coin = value;
        c.no = ranking == 0 ? "-" : String.valueOf(ranking);
        return c;
    }

    /** This week's inviters, by the match cards their invitations earned. */
    private static RankingInfo cardRanking(Req r) {
        State.Account me = r.me();
        List<Map.Entry<String, List<State.Account>>> ranked =
                new ArrayList<>(invitations(r.s, since("week", r.now)).entrySet());
        ranked.sort((a, b) -> b.getValue().size() - a.getValue().size());
        RankingInfo info = new RankingInfo();
        info.cardNum = me.matchCards;
        info.rankingList = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            State.Account a = r.s.account(ranked.get(i).getKey());
            if (a == null) {
                continue;
            }
            CardUser user = cardUser(a, i + 1, ranked.get(i).getValue().size());
            info.rankingList.add(user);
            if (a == me) {
                info.customer = user;
                info.number = i + 1;
            }
        }
        if (info.customer == null) {
            info.customer = cardUser(me, 0, 0);
        }
        return info;
    }

    private static CardUser cardUser(State.Account a, int no, int cards) {
        CardUser user = new CardUser();
        user.cardNum = cards;
        user.customerId = a.id;
        user.nickName = a.nickName;
        user.no = no;
        user.photo = a.headUrl;
        return user;
    }

    private static InvitedList invited(Req r) {
        State.Account me = r.me();
        List<State.Account> mine = invitations(r.s, 0).getOrDefault(me.id, new ArrayList<>());
        InvitedList list = new InvitedList();
        list.myInvitedList = new ArrayList<>();
        int no = 0;
        for (State.Account a : Accounts.reversed(mine)) {
            CustomerRegisterInfo info = new CustomerRegisterInfo();
            info.customerId = a.id;
            info.nickName = a.nickName;
            info.photo = a.headUrl;
            info.no = String.valueOf(++no);
            info.registerDate = Views.day(a.firstPassTime);
            list.myInvitedList.add(info);
        }
        list.number = String.valueOf(mine.size());
        return list;
    }

    /**
     * The "company" page: the accounts the caller invited and what they earned. This stand-in runs no
     * agency programme, so no commission is paid and there are no managers.
     */
    private static RewardStatistics company(Req r) {
        State.Account me = r.me();
        String date = r.str("shareRankingDateType");
        String range = "3".equals(date) ? "day" : "2".equals(date) ? "week" : "1".equals(date) ? "month" : null;
        long from = since(range, r.now);
        List<State.Account> staff = invitations(r.s, 0).getOrDefault(me.id, new ArrayList<>());
        Map<String, List<State.Account>> theirInvites = invitations(r.s, from);
        List<RewardStatistics.RankingItem> items = new ArrayList<>();
        for (State.Account a : staff) {
            double earned = 0;
            for (State.Tx tx : r.s.ledger) {
                if (a.id.equals(tx.to) && tx.time >= from) {
                    earned += tx.coins;
                }
            }
            RewardStatistics.RankingItem item = new RewardStatistics.RankingItem();
            item.customerId = a.id;
            item.nickname = a.nickName;
            item.photo = a.headUrl;
            item.peopleCount = theirInvites.getOrDefault(a.id, new ArrayList<>()).size();
            item.customerSexType = a.sex;
            item.companyRoleType = "3";
            item.coin = coins(earned);
            item.dollar = "0";
            item.age = String.valueOf(Views.age(a));
            item.statisticsInfo = "";
            items.add(item);
        }
        items.sort((a, b) -> Double.compare(Double.parseDouble(b.coin), Double.parseDouble(a.coin)));
        RewardStatistics stats = new RewardStatistics();
        stats.rankingList = items;
        stats.allReward = "0";
        stats.allRewardDollar = "0";
        stats.anchorReward = "0";
        stats.rechargeReward = "0";
        stats.managerCount = "0";
        stats.staffCount = String.valueOf(staff.size());
        stats.companyRuleUrl = "";
        return stats;
    }
}

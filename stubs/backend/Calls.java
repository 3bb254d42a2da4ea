// Part of the stand-in backend (stubs/backend): video calls and what goes with them. A call session is made
// by video/v3/getChannelKey (the caller's app then rings the callee itself over IM), joined with video/init,
// kept alive and billed with video/updateSession, and closed by video/overSession or video/v2/cancelSession.
// The caller pays the callee's price per started minute from his coins; the callee earns it. A match card
// makes the first minute of a match call free. Also: matching, call reviews and records, invitations, chat
// message charges, and translation, which no stand-in can do: the text comes back untranslated, free.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.CustomerBasicInfo;
import app.model.MatchCardSummary;
import app.model.ReviewContent;
import app.model.ReviewDetail;
import app.model.ReviewSummary;
import app.model.SignalExt;
import app.model.TapeChatInfo;
import app.model.TranslatedText;
import app.model.VideoCallFeeInfo;
import app.model.VideoCallRecord;
import app.model.VideoCallRecordPage;
import app.model.VideoCallSession;
import app.model.VideoConfig;
import app.model.VideoMatchInfo;

final class Calls {
    /** How long a call may run when the callee charges nothing. */
    private static final long FREE_CALL_SECONDS = 24 * 3600;
    /** A session nobody answered or updated for this long counts as ended. */
    private static final long RING_MILLIS = 2 * 60 * 1000L;
    /** The app's video type for a match call (MatchFragment2 asks for the channel key with 3). */
    private static final int MATCH_CALL = 3;

    private Calls() {
    }

    static void register(Map<String, BackendServer.Op> ops) {
        ops.put("video/v3/getChannelKey", Calls::channelKey);
        ops.put("video/init", Calls::init);
        ops.put("video/updateSession", r -> {
            State.Session session = session(r);
            if (session.ended == 0 && r.me().id.equals(session.answer) && session.answered == 0) {
                session.answered = r.now;
            }
            if (session.ended == 0) {
                session.lastSeen = r.now;
            }
            settle(r.s, session, r.now);
            return feeInfo(r, session);
        });
        ops.put("video/overSession", Calls::over);
        ops.put("video/v2/cancelSession", Calls::cancel);
        ops.put("video/startVoiceTranslate", r -> {
            State.Session session = session(r);
            if (session.ended != 0) {
                throw new Req.ApiError(Req.BAD_REQUEST, "The call has ended");
            }
            session.translate = true;
            session.translateStart = r.now;
            return feeInfo(r, session);
        });
        ops.put("video/translation", r -> {
            r.me();
            TranslatedText text = new TranslatedText();
            text.content = r.str("content");
            // No translator here: the text comes back as it was.
            text.translated = text.content;
            return text;
        });
        ops.put("video/review", Calls::review);
        ops.put("video/review/list", Calls::reviews);
        ops.put("app/v2/getCallRecords", Calls::records);
        ops.put("customer/v2/deleteCallRecords", r -> {
            State.Account me = r.me();
            for (String no : r.list("sessionNos")) {
                State.Session session = r.s.sessions.get(parse(no));
                if (session != null) {
                    session.deletedFor.add(me.id);
                }
            }
            return null;
        });
        ops.put("customer/clearCallRecords", r -> {
            State.Account me = r.me();
            for (State.Session session : r.s.sessions.values()) {
                if (me.id.equals(session.ask) || me.id.equals(session.answer)) {
                    session.deletedFor.add(me.id);
                }
            }
            return null;
        });
        ops.put("videoMatch/v4/start", Calls::startMatch);
        ops.put("videoMatch/v4/stop", r -> {
            r.s.matchQueue.remove(r.me().id);
            return null;
        });
        ops.put("video/invite/doInvite", r -> {
            State.Account me = r.me();
            State.Account target = callable(r, me, r.other("targetCustomerId"));
            // The app rings the invitation itself over IM; here it is only checked.
            if (target == me) {
                throw new Req.ApiError(Req.BAD_REQUEST, "You can't invite yourself");
            }
            return null;
        });
        ops.put("customer/call/normal", r -> {
            State.Account me = r.me();
            State.Account target = callable(r, me, r.other("targetCustomerId"));
            r.out.videoInvite(me.id, target.id);
            return null;
        });
        ops.put("customer/call/system", Calls::systemCall);
        ops.put("video/v2/sendTapechat", r -> chat(r, r.other("receiveCustomerId")));
        ops.put("team/sendIm", r -> {
            r.need("tid");
            return chat(r, null);
        });
    }

    static long parse(String no) {
        try {
            return Long.parseLong(no.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The session a sessionNo names, which the caller must be part of. */
    private static State.Session session(Req r) {
        State.Account me = r.me();
        State.Session session = r.s.sessions.get(parse(r.str("sessionNo")));
        if (session == null || !(me.id.equals(session.ask) || me.id.equals(session.answer))) {
            throw new Req.ApiError(Req.NOT_FOUND, "No such call");
        }
        String token = r.str("sessionToken");
        if (!token.isEmpty() && !token.equals(session.token)) {
            throw new Req.ApiError(403, "Wrong session token");
        }
        return session;
    }

    /** Checks that me may call target now; returns target. */
    private static State.Account callable(Req r, State.Account me, State.Account target) {
        if (target.blacklist.contains(me.id)) {
            throw new Req.ApiError(403, "This user has blocked you");
        }
        if (me.blacklist.contains(target.id)) {
            throw new Req.ApiError(403, "You have blocked this user");
        }
        if (!target.videoOn) {
            throw new Req.ApiError(Req.BAD_REQUEST, "This user is not taking video calls now");
        }
        return target;
    }

    /** Ends sessions that rang out, and answered ones whose heartbeats stopped (billed up to the last one). */
    static void expire(State s, long now) {
        for (State.Session session : s.sessions.values()) {
            if (session.ended != 0 || now - Math.max(session.created, session.lastSeen) <= RING_MILLIS) {
                continue;
            }
            if (session.answered == 0) {
                session.ended = now;
                session.status = "cancel";
                session.cancelType = "timeout";
            } else {
                session.ended = Math.max(session.answered, session.lastSeen);
                session.status = "over";
                session.seconds = duration(session, now);
                settle(s, session, now);
            }
        }
    }

    private static VideoCallSession channelKey(Req r) {
        State.Account me = r.me();
        expire(r.s, r.now);
        if (r.has("askCustomerId") && !me.id.equals(r.str("askCustomerId"))) {
            throw new Req.ApiError(403, "You can only call as yourself");
        }
        State.Account target = callable(r, me, r.other("answerCustomerId"));
        if (target == me) {
            throw new Req.ApiError(Req.BAD_REQUEST, "You can't call yourself");
        }
        if (Views.busy(r.s, me.id)) {
            throw new Req.ApiError(Req.BAD_REQUEST, "You are in another call");
        }
        if (Views.busy(r.s, target.id)) {
            throw new Req.ApiError(Req.BAD_REQUEST, "This user is in another call");
        }
        int type = r.integer("videoType", 1);
        String matchId = null;
        if (type == MATCH_CALL) {
            matchId = r.str("videoSourceNo");
            if (!matched(r.s, matchId, me.id, target.id, r.now)) {
                throw new Req.ApiError(403, "This match has expired");
            }
            r.s.matches.remove(parse(matchId));
        }
        double fee = target.anchor() ? target.videoFee : 0;
        boolean card = type == MATCH_CALL && fee > 0 && me.matchCards > 0;
        if (fee > 0 && !card && me.coins < fee) {
            throw new Req.ApiError(Req.NO_BALANCE, "Not enough coins for a minute of this call");
        }
        State.Session session = new State.Session();
        session.no = r.s.nextId();
        session.token = r.s.newToken();
        session.channel = "ch" + session.no;
        session.channelKey = r.s.newToken();
        session.ask = me.id;
        session.answer = target.id;
        session.videoType = type;
        session.fee = fee;
        session.created = r.now;
        session.videoMatchId = matchId;
        session.matchCard = card;
        if (card) {
            me.matchCards--;
        }
        r.s.sessions.put(session.no, session);
        VideoCallSession out = new VideoCallSession();
        out.agoraChannel = session.channel;
        out.agoraChannelKey = session.channelKey;
        out.sessionNo = String.valueOf(session.no);
        out.sessionToken = session.token;
        out.callDuration = "0";
        if (card) {
            MatchCardSummary summary = new MatchCardSummary();
            summary.customerId = me.id;
            summary.matchCardCount = me.matchCards;
            out.customerGetVideoMatchCardInfoVO = summary;
        }
        return out;
    }

    private static VideoConfig init(Req r) {
        State.Account me = r.me();
        State.Session session = session(r);
        if (session.ended != 0) {
            throw new Req.ApiError(Req.BAD_REQUEST, "The call has ended");
        }
        if (me.id.equals(session.answer) && session.answered == 0) {
            session.answered = r.now;
        }
        session.lastSeen = r.now;
        VideoConfig config = new VideoConfig();
        // Nobody moderates calls here, so the app is asked for no frame checks.
        config.askCheckTimes = new ArrayList<>();
        config.answerCheckTimes = new ArrayList<>();
        config.uploadAskInterval = 0;
        config.uploadAnswerInterval = 0;
        config.videoStartAnswerPopUpTime = 0;
        config.videoStartAskPopUpTime = 0;
        config.heartbeatVideo = Misc.HEARTBEAT_VIDEO;
        return config;
    }

    /** Bills every minute started since the call was answered, as far as the caller's coins go. */
    static void settle(State s, State.Session session, long now) {
        if (session.answered == 0 || session.fee <= 0) {
            return;
        }
        long end = session.ended != 0 ? session.ended : now;
        long seconds = Math.max(0, (end - session.answered) / 1000);
        long billable = Math.max(0, seconds - (session.matchCard ? 60 : 0));
        long minutes = (billable + 59) / 60;
        double due = minutes * session.fee - session.charged;
        State.Account ask = s.account(session.ask);
        State.Account answer = s.account(session.answer);
        if (due <= 0 || ask == null || answer == null) {
            return;
        }
        double paid = Math.min(due, Math.floor(ask.coins / session.fee) * session.fee);
        if (paid <= 0) {
            return;
        }
        ask.coins -= paid;
        answer.gains += paid;
        session.charged += paid;
        State.Tx tx = new State.Tx();
        tx.time = now;
        tx.from = ask.id;
        tx.to = answer.id;
        tx.coins = paid;
        tx.kind = "call";
        tx.sessionNo = String.valueOf(session.no);
        s.ledger.add(tx);
    }

    /** How long the call may run, counted from its answer: paid minutes plus what the coins still buy. */
    private static long maxSeconds(State s, State.Session session) {
        if (session.fee <= 0) {
            return FREE_CALL_SECONDS;
        }
        State.Account ask = s.account(session.ask);
        double coins = ask == null ? 0 : ask.coins;
        long minutes = (long) Math.floor(session.charged / session.fee) + (long) Math.floor(coins / session.fee);
        return minutes * 60 + (session.matchCard ? 60 : 0);
    }

    private static VideoCallFeeInfo feeInfo(Req r, State.Session session) {
        State.Account ask = r.s.account(session.ask);
        VideoCallFeeInfo info = new VideoCallFeeInfo();
        info.answerVideoCollectFees = session.fee;
        info.askTotalBal = ask == null ? 0 : ask.coins;
        info.maxSeconds = maxSeconds(r.s, session);
        info.systemTime = String.valueOf(r.now);
        info.startTime = session.answered == 0 ? "" : String.valueOf(session.answered);
        info.openTranslateStatus = session.translate;
        info.translatePrice = 0;
        info.translateStartTime = session.translateStart == 0 ? "" : String.valueOf(session.translateStart);
        VideoCallFeeInfo.VideoSessionHistory h = info.new VideoSessionHistory();
        h.sessionNo = String.valueOf(session.no);
        h.askCustomerId = session.ask;
        h.answerCustomerId = session.answer;
        h.sessionStatus = session.status;
        h.callDuration = String.valueOf(duration(session, r.now));
        h.sessionToken = session.token;
        h.agoraChannelKey = session.channelKey;
        h.agoraChannel = session.channel;
        h.askStartTime = String.valueOf(session.created);
        h.answerStartTime = session.answered == 0 ? "" : String.valueOf(session.answered);
        h.systemCloseTime = session.ended == 0 ? "" : String.valueOf(session.ended);
        info.videoSessionHistory = h;
        return info;
    }

    static long duration(State.Session session, long now) {
        if (session.answered == 0) {
            return 0;
        }
        return Math.max(0, ((session.ended != 0 ? session.ended : now) - session.answered) / 1000);
    }

    private static VideoCallFeeInfo over(Req r) {
        State.Account me = r.me();
        State.Session session = session(r);
        if (session.ended == 0) {
            session.ended = r.now;
            session.status = session.answered == 0 ? "cancel" : "over";
            session.hangUpBy = r.has("hangUpCustomerId") ? r.str("hangUpCustomerId") : me.id;
            session.overType = r.integer("videoOverType", -1);
            session.seconds = duration(session, r.now);
            settle(r.s, session, r.now);
        }
        return feeInfo(r, session);
    }

    private static Object cancel(Req r) {
        State.Account me = r.me();
        State.Session session = session(r);
        if (session.ended == 0) {
            session.ended = r.now;
            boolean reject = "reject".equals(r.str("cancelType"));
            session.status = session.answered != 0 ? "over" : reject ? "reject" : "cancel";
            session.cancelType = r.str("cancelType");
            session.hangUpBy = me.id;
            session.seconds = duration(session, r.now);
            settle(r.s, session, r.now);
        }
        return null;
    }

    /** A call review: the score and the chosen tags, by one side of an answered call about the other. */
    private static Object review(Req r) {
        State.Account me = r.me();
        State.Session session = session(r);
        if (session.answered == 0) {
            throw new Req.ApiError(Req.BAD_REQUEST, "Only answered calls can be reviewed");
        }
        if (!session.reviewedBy.add(me.id)) {
            throw new Req.ApiError(Req.BAD_REQUEST, "You reviewed this call already");
        }
        int score = r.integer("score", 0);
        if (score < 1 || score > 5) {
            throw new Req.ApiError(Req.BAD_REQUEST, "A score is from 1 to 5");
        }
        State.CallReview review = new State.CallReview();
        review.sessionNo = String.valueOf(session.no);
        review.reviewer = me.id;
        review.reviewed = me.id.equals(session.ask) ? session.answer : session.ask;
        review.score = score;
        for (String tag : r.list("contentList")) {
            review.tags.add((int) Double.parseDouble(tag));
        }
        review.time = r.now;
        r.s.callReviews.add(review);
        return null;
    }

    private static ReviewSummary reviews(Req r) {
        r.me();
        State.Account of = r.other("beReviewCustomerId");
        ReviewSummary summary = new ReviewSummary();
        summary.beReviewCustomerId = of.id;
        summary.reviewVOList = new ArrayList<>();
        Map<String, List<State.CallReview>> byReviewer = new LinkedHashMap<>();
        double total = 0;
        int count = 0;
        for (State.CallReview review : Accounts.reversed(r.s.callReviews)) {
            if (review.reviewed.equals(of.id)) {
                byReviewer.computeIfAbsent(review.reviewer, k -> new ArrayList<>()).add(review);
                total += review.score;
                count++;
            }
        }
        summary.reviewTotal = String.valueOf(count);
        summary.avgScore = count == 0 ? "0" : String.format(java.util.Locale.US, "%.1f", total / count);
        for (Map.Entry<String, List<State.CallReview>> e : byReviewer.entrySet()) {
            State.Account reviewer = r.s.account(e.getKey());
            if (reviewer == null) {
                continue;
            }
            ReviewDetail detail = new ReviewDetail();
            detail.reviewCustomerId = reviewer.id;
            detail.nickName = reviewer.nickName;
            detail.photo = reviewer.headUrl;
            double sum = 0;
            Map<Integer, Integer> tags = new LinkedHashMap<>();
            for (State.CallReview review : e.getValue()) {
                sum += review.score;
                for (int tag : review.tags) {
                    tags.merge(tag, 1, Integer::sum);
                }
            }
            detail.avgScore = String.format(java.util.Locale.US, "%.1f", sum / e.getValue().size());
            detail.contentVOList = new ArrayList<>();
            for (Map.Entry<Integer, Integer> tag : tags.entrySet()) {
                ReviewContent content = new ReviewContent();
                content.content = String.valueOf(tag.getKey());
                content.count = String.valueOf(tag.getValue());
                detail.contentVOList.add(content);
            }
            summary.reviewVOList.add(detail);
        }
        return summary;
    }

    /** The caller's calls, newest first; beginId is the id of the last record shown (0: first page). */
    private static VideoCallRecordPage records(Req r) {
        State.Account me = r.me();
        expire(r.s, r.now);
        long begin = r.num("beginId", 0);
        List<State.Session> mine = new ArrayList<>();
        for (State.Session session : Accounts.reversed(r.s.sessions.values())) {
            if ((me.id.equals(session.ask) || me.id.equals(session.answer)) && !session.deletedFor.contains(me.id)
                    && (begin <= 0 || session.no < begin)) {
                mine.add(session);
            }
        }
        int size = 20;
        VideoCallRecordPage page = new VideoCallRecordPage();
        page.videoCallRecordList = new ArrayList<>();
        for (State.Session session : Views.page(mine, 0, size)) {
            State.Account other = r.s.account(me.id.equals(session.ask) ? session.answer : session.ask);
            VideoCallRecord record = new VideoCallRecord();
            record.id = session.no;
            record.sessionNo = String.valueOf(session.no);
            record.callDuration = String.valueOf(duration(session, r.now));
            record.createTime = Views.date(session.created);
            record.status = session.status;
            record.type = me.id.equals(session.ask) ? "1" : "2";
            record.videoType = session.videoType;
            if (other != null) {
                CustomerBasicInfo info = new CustomerBasicInfo();
                info.customerId = other.id;
                info.nickName = Views.shownName(me, other);
                info.photo = other.headUrl;
                info.signature = other.signature;
                info.sex = other.sex;
                info.callBusy = Views.busy(r.s, other.id) ? "1" : "0";
                info.age = Views.age(other);
                info.birthday = Views.birthday(other);
                info.activeTime = String.valueOf(other.lastActive);
                info.currentCity = other.city;
                info.videoCollectFees = String.valueOf(other.videoFee);
                record.customerCommonViewDto = info;
            }
            page.videoCallRecordList.add(record);
        }
        page.lastPageType = mine.size() > size ? 2 : 1;
        return page;
    }

    /** Whether matchId is a match handed out to caller with partner and not yet called. */
    private static boolean matched(State s, String matchId, String caller, String partner, long now) {
        State.MatchEntry entry = s.matches.get(parse(matchId));
        return entry != null && caller.equals(entry.customer) && partner.equals(entry.partner)
                && now - entry.time < RING_MILLIS;
    }

    /**
     * Looks for a partner: first someone waiting in the match queue, then any online account that takes
     * calls; sexType 1 asks for men, 0 for women, anything else for the other sex. Without one, the caller
     * waits in the queue and asks again with the match id it got.
     */
    private static VideoMatchInfo startMatch(Req r) {
        State.Account me = r.me();
        expire(r.s, r.now);
        r.s.matchQueue.remove(me.id);
        int sexType = r.integer("sexType", 2);
        String wanted = sexType == 1 ? "1" : sexType == 0 ? "0" : me.male() ? "0" : "1";
        State.Account partner = null;
        for (State.MatchEntry waiting : r.s.matchQueue.values()) {
            State.Account a = r.s.account(waiting.customer);
            if (a != null && matchable(r, me, a, wanted) && r.now - waiting.time < RING_MILLIS) {
                partner = a;
                break;
            }
        }
        if (partner == null) {
            for (State.Account a : Views.visible(r.s, me)) {
                if (matchable(r, me, a, wanted) && Views.online(a, r.now)) {
                    partner = a;
                    break;
                }
            }
        }
        State.MatchEntry entry = new State.MatchEntry();
        entry.id = r.s.nextId();
        entry.customer = me.id;
        entry.sexWanted = sexType;
        entry.time = r.now;
        VideoMatchInfo info = new VideoMatchInfo();
        info.matchSourceType = 1;
        info.videoMatchId = String.valueOf(entry.id);
        if (partner == null) {
            r.s.matchQueue.put(me.id, entry);
            info.anchorId = "";
            return info;
        }
        double fee = partner.anchor() ? partner.videoFee : 0;
        if (fee > 0 && me.matchCards == 0 && me.coins < fee) {
            throw new Req.ApiError(Req.NO_BALANCE, "A match card or coins for a minute are needed");
        }
        r.s.matchQueue.remove(partner.id);
        entry.partner = partner.id;
        r.s.matches.put(entry.id, entry);
        info.anchorId = partner.id;
        return info;
    }

    private static boolean matchable(Req r, State.Account me, State.Account a, String wanted) {
        return a != me && !a.deregistered && a.initialized && a.videoOn && wanted.equals(a.sex)
                && !a.blacklist.contains(me.id) && !me.blacklist.contains(a.id) && !Views.busy(r.s, a.id);
    }

    /** The app asks, at the times AppConfig names, that a free anchor invite the waiting caller. */
    private static Object systemCall(Req r) {
        State.Account me = r.me();
        State.Account anchor = null;
        for (State.Account a : Views.visible(r.s, me)) {
            if (a.anchor() && a.videoOn && !a.sex.equals(me.sex) && Views.online(a, r.now) && !Views.busy(r.s, a.id)) {
                anchor = a;
                break;
            }
        }
        if (anchor == null) {
            throw new Req.ApiError(Req.NOT_FOUND, "No anchor is free now");
        }
        r.out.videoInvite(anchor.id, me.id);
        return null;
    }

    /**
     * A chat message about to go out over IM: checked (blocks), counted and signed. Messages cost nothing
     * here (no price is set), so the trade is empty; the body goes back unfiltered, as nobody moderates.
     */
    private static TapeChatInfo chat(Req r, State.Account to) {
        State.Account me = r.me();
        String body = r.need("msgBody");
        if (to != null && to.blacklist.contains(me.id)) {
            throw new Req.ApiError(403, "This user has blocked you");
        }
        if (to != null && me.blacklist.contains(to.id)) {
            throw new Req.ApiError(403, "You have blocked this user");
        }
        TapeChatInfo info = new TapeChatInfo();
        info.msgTranMsgBody = body;
        info.replaceMsgBody = body;
        info.tapeChatNum = 0;
        SignalExt signal = new SignalExt();
        signal.nonce = r.s.newToken();
        signal.msgSig = sha256(me.id + "|" + (to == null ? r.str("tid") : to.id) + "|" + signal.nonce + "|" + body);
        info.signalExtDto = signal;
        TapeChatInfo.TapeChatTrade trade = info.new TapeChatTrade();
        trade.customerId = me.id;
        trade.receiveCustomerId = to == null ? "" : to.id;
        trade.createTime = String.valueOf(r.now);
        info.tapechatTrade = trade;
        return info;
    }

    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

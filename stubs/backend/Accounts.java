// Part of the stand-in backend (stubs/backend): accounts and what hangs on them. Verification codes,
// register, login and the profile step, passwords and bindings, the IM token, the profile and its edits,
// settings, follows, blacklists, remarks, visitors, search and the home lists, reports and feedback.
// Nobody reviews profiles here: edits apply as sent and an anchor certification is granted on submission.
// Facebook sign-in (customer/overseaThirdLogin) is refused: the app sends only the Facebook user id, no token
// this server could check, and Facebook can't be reached from here; phone and e-mail accounts work instead.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.solnora.live.greendao.AuthInfoBean;
import com.solnora.live.greendao.UserIMBean;

import app.model.AccountBindings;
import app.model.AccusationTypeList;
import app.model.BeLoveResult;
import app.model.BeWatchItem;
import app.model.BeWatchResult;
import app.model.CertStatusInfo;
import app.model.CustomerDetail;
import app.model.CustomerDetail2;
import app.model.CustomerInfo2;
import app.model.CustomerProfile2;
import app.model.CustomerRemark;
import app.model.CustomerRemarkList;
import app.model.CustomerToken;
import app.model.Description;
import app.model.FilterOptions;
import app.model.FriendInfo;
import app.model.FriendListPage;
import app.model.HomeData;
import app.model.IntimacyInfo;
import app.model.LoginInfo2;
import app.model.OnlineCustomerItem;
import app.model.OnlineStatus;
import app.model.PopupConfig;
import app.model.PriceInfo;
import app.model.RecentCustomerList;
import app.model.RegisterStatus;
import app.model.ResultMsg;
import app.model.SearchFriend;
import app.model.SearchFriendPage;
import app.model.StickPlate;
import app.model.TextToken;
import app.model.ThirdCustomerType;
import app.model.UserInfoList;

/**
 * Maps each API path to a handler that reads its fields from the Req, reads and changes the shared
 * State (accounts, verification codes, session and IM tokens, visits, the coin ledger), and
 * answers with a model object or null, or fails with a Req.ApiError. Accounts are found by an
 * e-mail key (trimmed, lower-cased) or by the digits of calling code and number, skipping
 * deregistered ones. Registering, resetting a password and binding each need the code that
 * sendCode stored for that key within ten minutes, and checkCode removes it once used. A session
 * token comes only after initProfile marks the account set up.
 */
final class Accounts {
    private static final long CODE_MILLIS = 10 * 60 * 1000L;
    /** Mutual gifts and calls (in coins) at which two accounts count as intimate. */
    private static final double INTIMACY_LIMIT = 100;
    /** The report reasons offered; the list an operator would configure. */
    static final String[] ACCUSATION_TYPES = {"Pornography", "Harassment", "Fraud", "Abuse", "Fake profile", "Other"};
    /** The code a refused third-party sign-in answers with. */
    static final int THIRD_LOGIN_REFUSED = 403;

    private Accounts() {
    }

    static void register(Map<String, BackendServer.Op> ops) {
        ops.put("system/sendSmsCode/oversea", Accounts::sendSmsCode);
        ops.put("system/sendEmailCode/oversea", Accounts::sendEmailCode);
        ops.put("customer/overseaMobileRegister", r -> register(r, mobileKey(r.need("mobileCode"), r.need("mobile"))));
        ops.put("customer/overseaEmailRegister", r -> register(r, emailKey(r.need("email"))));
        ops.put("customer/overseaMobileLogin", r -> login(r, mobileKey(r.need("mobileCode"), r.need("mobile"))));
        ops.put("customer/overseaEmailLogin", r -> login(r, emailKey(r.need("email"))));
        ops.put("customer/overseaThirdLogin", r -> {
            r.need("unionId");
            // Anyone could send any Facebook user id: with no token and no way to ask Facebook, nobody is let in.
            throw new Req.ApiError(THIRD_LOGIN_REFUSED,
                    "Facebook sign-in can't be verified by this server; log in with a phone number or e-mail");
        });
        ops.put("customer/v2/oversea/initCustomerInfo", Accounts::initProfile);
        ops.put("customer/oversea/initCustomerInfo", Accounts::initProfile);
        ops.put("customer/v2/resetPassword", r -> resetPassword(r, mobileKey(r.need("mobileCode"), r.need("mobile"))));
        ops.put("customer/resetPassword/email", r -> resetPassword(r, emailKey(r.need("email"))));
        ops.put("customer/updatePassword/overseaChannel", r -> {
            r.me().password = r.need("password");
            return null;
        });
        ops.put("customer/checkPassword", r -> {
            if (!r.need("password").equals(r.me().password)) {
                throw new Req.ApiError(Req.BAD_REQUEST, "Wrong password");
            }
            return null;
        });
        ops.put("wallet/setWithdrawPwd", r -> {
            r.me().withdrawPassword = r.need("password");
            return null;
        });
        ops.put("customer/oversea/mobileBinding", Accounts::bindMobile);
        ops.put("customer/oversea/emailBinding", Accounts::bindEmail);
        ops.put("customer/getAccountBindingInfo", Accounts::bindings);
        ops.put("customer/riskControl/applyDeregister", Accounts::deregister);
        ops.put("netEase/getToken", Accounts::imToken);

        ops.put("customer/v2/customer/center", Accounts::center);
        ops.put("customer/load/initCustomerInfo", Accounts::editableProfile);
        ops.put("customer/updateCustomerInfo", r -> updateProfile(r, false));
        ops.put("customer/overseaAnchor/updateCustomerInfo", r -> updateProfile(r, false));
        ops.put("customer/overseaAnchorInfo/authentication", r -> updateProfile(r, true));
        ops.put("customer/v4/customer/customerInfo", r -> profilePage(r, r.other("customerId")));
        ops.put("channel/customerView", r -> profilePage(r, r.other("targetCustomerId")));
        ops.put("chat/chatViewInfo", Accounts::chatView);
        ops.put("customer/voiceDescription/update", r -> {
            State.Account me = r.me();
            me.voiceUrl = r.need("voiceDescriptionUrl");
            me.voiceSecond = r.integer("voiceDescriptionSecond", 0);
            return null;
        });
        ops.put("customer/voiceSwitchStatusUpdate", r -> {
            int status = r.integer("voiceSwitchStatus", 1);
            r.me().voiceSwitch = status == 2 ? 2 : 1;
            return null;
        });
        ops.put("customer/v2/customerSetting", Accounts::setting);
        ops.put("customer/settingHarass", r -> {
            r.me().harass = "OPEN".equals(r.str("switchStatus")) ? "OPEN" : "OFF";
            return null;
        });
        ops.put("app/updateVideoFees", r -> fee(r, true));
        ops.put("app/updateVoiceFees", r -> fee(r, false));
        ops.put("customer/center/flag", r -> {
            r.me().centerFlag = true;
            return null;
        });
        ops.put("customer/overseaAnchorInfo/pop/headUrlNotify", r -> {
            State.Account me = r.me();
            PopupConfig config = new PopupConfig();
            // Asks an anchor without a head image to add one.
            config.needPop = me.anchor() && me.headUrl.isEmpty();
            config.headUrlNotifyPopUpImage = new Description();
            config.headUrlNotifyPopUpImage.desc = config.needPop ? "Add a head image so callers can see you" : "";
            return config;
        });
        ops.put("channel/thirdChannelInfo", r -> {
            r.other("targetCustomerId");
            ThirdCustomerType type = new ThirdCustomerType();
            type.thirdCustomerType = "0";
            type.thirdCustomerTypeText = "solnora";
            return type;
        });
        ops.put("customer/batchGetCertStatus", Accounts::certStatus);
        ops.put("web/getCustomerInfoList", Accounts::imUserInfos);
        ops.put("customer/online/list/check", r -> {
            OnlineStatus status = new OnlineStatus();
            status.onlineList = new ArrayList<>();
            for (String id : r.list("customerIds")) {
                State.Account a = r.s.account(id);
                status.onlineList.add(a != null && Views.online(a, r.now));
            }
            return status;
        });
        ops.put("app/setTop", r -> {
            r.me().topTime = r.now;
            return null;
        });

        ops.put("customer/addFollow", Accounts::follow);
        ops.put("customer/cancelFollow", r -> {
            r.me().follows.remove(r.other("targetCustomerId").id);
            return null;
        });
        ops.put("customer/addBlackList", r -> {
            State.Account me = r.me();
            State.Account target = r.other("targetCustomerId");
            if (target == me) {
                throw new Req.ApiError(Req.BAD_REQUEST, "You can't block yourself");
            }
            me.blacklist.add(target.id);
            me.follows.remove(target.id);
            return null;
        });
        ops.put("customer/cancelBlackList", r -> {
            r.me().blacklist.remove(r.other("targetCustomerId").id);
            return null;
        });
        ops.put("customer/findMyFollows", r -> friends(r, 1));
        ops.put("customer/findMyFans", r -> friends(r, 2));
        ops.put("customer/findMyBlackList", r -> friends(r, 3));
        ops.put("remark/save", r -> {
            State.Account me = r.me();
            State.Account target = r.other("markCustomerId");
            State.Remark remark = new State.Remark();
            remark.remark = r.str("remark").trim();
            remark.time = r.now;
            if (remark.remark.isEmpty()) {
                me.remarks.remove(target.id);
            } else {
                me.remarks.put(target.id, remark);
            }
            return null;
        });
        ops.put("remark/remove", r -> {
            r.me().remarks.remove(r.need("markCustomerId"));
            return null;
        });
        ops.put("remark/list", Accounts::remarks);
        ops.put("app/getMyAccessList", r -> visits(r, r.me()));
        ops.put("app/v2/getAccessToMyList", r -> visits(r, r.has("customerId") ? r.other("customerId") : r.me()));
        ops.put("customer/intimacy", Accounts::intimacy);
        ops.put("customer/getBeWatchList", r -> guards(r, State.GUARD_GIFT));
        ops.put("customer/getBeLoveList", r -> guards(r, State.LOVE_GIFT));
        ops.put("customer/searchFriendsByKeywords", Accounts::searchByKeywords);
        ops.put("customer/v2/searchFriendsBySelect", Accounts::searchBySelect);
        ops.put("customer/searchFriendsBySelect", Accounts::searchBySelect);
        ops.put("homePage/oversea/recommend", r -> home(r, "recommend"));
        ops.put("homePage/oversea/active", r -> home(r, "active"));
        ops.put("homePage/oversea/new", r -> home(r, "new"));
        ops.put("homePage/oversea/country", r -> home(r, "country"));
        ops.put("homePage/getHome/follow", r -> home(r, "follow"));
        ops.put("channel/anchorList", r -> home(r, "anchor"));
        ops.put("homePage/filterCondition", Accounts::filterOptions);
        ops.put("homePage/v2/customerHomePermissionDto", r -> {
            State.Account me = r.me();
            StickPlate plate = new StickPlate();
            // Anchors may pin themselves to the top of the lists (app/setTop).
            plate.ableToStick = me.anchor();
            plate.plateType = me.anchor() ? 1 : 0;
            return plate;
        });
        ops.put("customer/accusationConfig", r -> {
            AccusationTypeList list = new AccusationTypeList();
            list.accusationTypeText = new ArrayList<>(List.of(ACCUSATION_TYPES));
            return list;
        });
        ops.put("customer/doAccusation", Accounts::accuse);
        ops.put("customer/feedback", r -> {
            String content = r.need("content");
            r.s.feedback.add(new String[] {r.me().id, content, String.valueOf(r.now)});
            return null;
        });
        ops.put("customer/share/bindShareAfterInit", r -> {
            State.Account me = r.me();
            if (me.invitedBy != null) {
                throw new Req.ApiError(Req.BAD_REQUEST, "An invitation code is already bound");
            }
            State.Account inviter = byShareCode(r.s, r.need("shareCode"));
            if (inviter == null || inviter == me) {
                throw new Req.ApiError(Req.BAD_REQUEST, "No such invitation code");
            }
            me.invitedBy = inviter.id;
            Wallet.rewardInviter(r.s, me);
            return null;
        });
    }

    // ---- codes, register, login ----

    static String mobileKey(String mobileCode, String mobile) {
        return (mobileCode + mobile).replaceAll("[^0-9]", "");
    }

    static String emailKey(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    /** The account a union id names: an e-mail, or country code and number run together. */
    static State.Account byUnionId(State s, String unionId) {
        if (unionId == null || unionId.trim().isEmpty()) {
            return null;
        }
        boolean email = unionId.contains("@");
        String key = email ? emailKey(unionId) : unionId.replaceAll("[^0-9]", "");
        for (State.Account a : s.accounts.values()) {
            if (a.deregistered) {
                continue;
            }
            if (email ? key.equals(a.email) : a.mobile != null && key.equals(mobileKey(a.mobileCode, a.mobile))) {
                return a;
            }
        }
        return null;
    }

    static State.Account byShareCode(State s, String code) {
        for (State.Account a : s.accounts.values()) {
            if (code.equalsIgnoreCase(a.shareCode) && !a.deregistered) {
                return a;
            }
        }
        return null;
    }

    private static RegisterStatus sendSmsCode(Req r) {
        return sendCode(r, mobileKey(r.need("phoneCode"), r.need("mobile")));
    }

    private static RegisterStatus sendEmailCode(Req r) {
        String email = r.need("email");
        if (!email.contains("@")) {
            throw new Req.ApiError(Req.BAD_REQUEST, "Not an e-mail address");
        }
        return sendCode(r, emailKey(email));
    }

    /** Keeps a fresh six-digit code for the target; nothing is sent (codeSentTo reads it). */
    private static RegisterStatus sendCode(Req r, String target) {
        String type = r.str("type");
        State.Account existing = byUnionId(r.s, target);
        RegisterStatus status = new RegisterStatus();
        if ("reg".equals(type)) {
            if (existing != null) {
                status.everRegister = true;
                return status;
            }
        } else if ("binding".equals(type)) {
            if (existing != null) {
                throw new Req.ApiError(Req.BAD_REQUEST, "This is already bound to an account");
            }
        } else if ("rstpwd".equals(type) && existing == null) {
            throw new Req.ApiError(Req.NOT_FOUND, "This account is not registered");
        }
        State.Code code = new State.Code();
        code.code = String.format("%06d", r.s.random.nextInt(1000000));
        code.type = type;
        code.time = r.now;
        r.s.codes.put(target, code);
        System.out.println("backend stand-in: verification code for " + target + " is " + code.code);
        return status;
    }

    private static void checkCode(Req r, String target) {
        State.Code code = r.s.codes.get(target);
        if (code == null || r.now - code.time > CODE_MILLIS || !code.code.equals(r.str("code").trim())) {
            throw new Req.ApiError(Req.BAD_REQUEST, "Wrong or expired verification code");
        }
        r.s.codes.remove(target);
    }

    private static LoginInfo2 register(Req r, String target) {
        checkCode(r, target);
        if (byUnionId(r.s, target) != null) {
            throw new Req.ApiError(Req.BAD_REQUEST, "This account is already registered");
        }
        State.Account a = new State.Account();
        a.id = String.valueOf(r.s.nextId());
        if (target.contains("@")) {
            a.email = target;
            a.channelType = 15;
        } else {
            a.mobileCode = r.need("mobileCode").replaceAll("[^0-9]", "");
            a.mobile = r.need("mobile").replaceAll("[^0-9]", "");
            a.countryCode = Misc.regionOfCallingCode(r, a.mobileCode);
            a.channelType = 4;
        }
        a.password = r.need("password");
        a.deviceModel = r.str("deviceModel");
        a.registered = r.now;
        a.lastActive = r.now;
        a.shareCode = "S" + a.id;
        r.s.accounts.put(a.id, a);
        return loginInfo(r, a);
    }

    private static LoginInfo2 login(Req r, String target) {
        State.Account a = byUnionId(r.s, target);
        if (a == null || !a.password.equals(r.str("password"))) {
            throw new Req.ApiError(Req.BAD_REQUEST, "Wrong account or password");
        }
        a.lastActive = r.now;
        return loginInfo(r, a);
    }

    /** A token only once the profile is set up; before that the app goes on to the profile step. */
    private static LoginInfo2 loginInfo(Req r, State.Account a) {
        LoginInfo2 info = new LoginInfo2();
        info.customerId = a.id;
        info.initCustomerInfo = a.initialized;
        info.customerRoleType = a.roleType;
        info.guestLoginUnAvailable = true;
        if (a.initialized) {
            info.token = r.s.newToken();
            r.s.tokens.put(info.token, a.id);
        }
        return info;
    }

    private static LoginInfo2 initProfile(Req r) {
        State.Account a = byUnionId(r.s, r.need("unionId"));
        if (a == null) {
            throw new Req.ApiError(Req.NOT_FOUND, "Register first");
        }
        if (a.initialized) {
            throw new Req.ApiError(Req.BAD_REQUEST, "This profile is already set up");
        }
        int sex = r.integer("sex", -1);
        if (sex != 0 && sex != 1) {
            throw new Req.ApiError(Req.BAD_REQUEST, "Choose a gender");
        }
        a.sex = String.valueOf(sex);
        if (r.has("birthday")) {
            a.birthday = r.str("birthday").trim();
        } else if (r.has("age")) {
            a.age = r.integer("age", 0);
        }
        a.nickName = r.has("nickName") ? r.str("nickName").trim() : "User" + a.id;
        a.headUrl = r.str("headUrl");
        a.chinaHeadUrl = r.str("chinaHeadUrl");
        a.certificationUrl = r.str("certificationUrl");
        // The first profile screen sends no language: the app's language header stands for it.
        a.language = r.has("languageCode") || r.header == null ? r.str("languageCode")
                : r.header.getOrDefault("accept-language", "");
        if (r.has("deviceModel")) {
            a.deviceModel = r.str("deviceModel");
        }
        if (r.has("channelType")) {
            a.channelType = r.integer("channelType", a.channelType);
        }
        if (r.has("shareCode")) {
            State.Account inviter = byShareCode(r.s, r.str("shareCode").trim());
            if (inviter != null && inviter != a) {
                a.invitedBy = inviter.id;
            }
        }
        a.initialized = true;
        a.firstPassTime = r.now;
        a.lastActive = r.now;
        Wallet.rewardInviter(r.s, a);
        return loginInfo(r, a);
    }

    private static CustomerToken resetPassword(Req r, String target) {
        checkCode(r, target);
        State.Account a = byUnionId(r.s, target);
        if (a == null) {
            throw new Req.ApiError(Req.NOT_FOUND, "This account is not registered");
        }
        a.password = r.need("newPassword");
        // Every session of the account ends with its old password.
        r.s.tokens.values().removeIf(a.id::equals);
        CustomerToken token = new CustomerToken();
        token.customerId = a.id;
        return token;
    }

    private static Object bindMobile(Req r) {
        State.Account me = r.me();
        String target = mobileKey(r.need("mobileCode"), r.need("mobile"));
        checkCode(r, target);
        State.Account other = byUnionId(r.s, target);
        if (other != null && other != me) {
            throw new Req.ApiError(Req.BAD_REQUEST, "This number is bound to another account");
        }
        me.mobileCode = r.need("mobileCode").replaceAll("[^0-9]", "");
        me.mobile = r.need("mobile").replaceAll("[^0-9]", "");
        if (r.has("password")) {
            me.password = r.str("password");
        }
        return null;
    }

    private static Object bindEmail(Req r) {
        State.Account me = r.me();
        String target = emailKey(r.need("email"));
        checkCode(r, target);
        State.Account other = byUnionId(r.s, target);
        if (other != null && other != me) {
            throw new Req.ApiError(Req.BAD_REQUEST, "This e-mail is bound to another account");
        }
        me.email = target;
        if (r.has("password")) {
            me.password = r.str("password");
        }
        return null;
    }

    private static AccountBindings bindings(Req r) {
        State.Account a = r.has("customerId") ? r.other("customerId") : r.me();
        if (a != r.me()) {
            throw new Req.ApiError(403, "Only your own bindings");
        }
        AccountBindings bindings = new AccountBindings();
        bindings.bindingInfoList = new ArrayList<>();
        if (a.mobile != null) {
            AccountBindings.AccountBinding b = new AccountBindings.AccountBinding();
            b.accountType = 4;
            b.otherId = a.mobileCode + a.mobile;
            b.otherName = a.mobileCode + a.mobile;
            bindings.bindingInfoList.add(b);
        }
        if (a.email != null) {
            AccountBindings.AccountBinding b = new AccountBindings.AccountBinding();
            b.accountType = 15;
            b.otherId = a.email;
            b.otherName = a.email;
            bindings.bindingInfoList.add(b);
        }
        return bindings;
    }

    private static Object deregister(Req r) {
        State.Account me = r.me();
        me.deregistered = true;
        r.s.tokens.values().removeIf(me.id::equals);
        r.s.imTokens.values().removeIf(me.id::equals);
        r.s.matchQueue.remove(me.id);
        return null;
    }

    /** A token the IM stand-in accepts for this account (its check asks this server). */
    private static TextToken imToken(Req r) {
        State.Account me = r.me();
        TextToken token = new TextToken();
        token.token = r.s.newToken();
        token.text = me.id;
        r.s.imTokens.put(token.token, me.id);
        return token;
    }

    // ---- profile ----

    static int followerCount(State s, String id) {
        int count = 0;
        for (State.Account a : s.accounts.values()) {
            if (!a.deregistered && a.follows.containsKey(id)) {
                count++;
            }
        }
        return count;
    }

    private static CustomerProfile2 center(Req r) {
        State.Account me = r.me();
        CustomerProfile2 p = new CustomerProfile2();
        p.flag = me.centerFlag ? 1 : 0;
        p.nickName = me.nickName;
        p.customerId = me.id;
        p.headUrl = me.headUrl;
        p.sexType = me.sex;
        p.ableToBind = me.mobile == null;
        p.rechargeBal = me.coins;
        p.gainsBal = me.gains;
        p.hasRecharge = me.recharged;
        p.plateType = me.anchor() ? 1 : 0;
        p.attentionCount = String.valueOf(me.follows.size());
        p.fanCount = String.valueOf(followerCount(r.s, me.id));
        p.noteCount = String.valueOf(Misc.groupSendsLeft(r, me));
        p.phoneBind = me.mobile != null;
        p.birthday = Views.birthday(me);
        p.currentCity = me.city;
        p.customerInfoCheckIng = false;
        p.selfCertificationIng = false;
        p.certification = me.certified;
        p.videoCollectFees = String.valueOf(me.videoFee);
        p.voiceCollectFees = String.valueOf(me.voiceFee);
        p.voiceSwitchStatus = me.voiceSwitch;
        p.harassSwitchStatus = me.harass;
        p.firstPassTime = me.firstPassTime;
        p.videoOnOff = me.videoOn;
        p.earnCheatsUrl = r.s.baseUrl + "pages/earning-tips";
        p.walletBillDetailUrl = r.s.baseUrl + "pages/bill-detail";
        return p;
    }

    private static CustomerDetail editableProfile(Req r) {
        State.Account me = r.me();
        CustomerDetail d = new CustomerDetail();
        d.albumUrls = new CustomerDetail.AlbumImages(new ArrayList<>(me.album));
        d.birthday = Views.birthday(me);
        d.chatThemeList = new CustomerDetail.ChatThemes(new ArrayList<>(me.chatThemes));
        d.chinaHeadUrl = me.chinaHeadUrl;
        d.city = me.city;
        d.headUrl = me.headUrl;
        d.headVideoPreUrl = me.headVideoPreUrl;
        d.headVideoSecond = me.headVideoSecond;
        d.headVideoUrl = me.headVideoUrl;
        d.nickName = me.nickName;
        d.queryCountryDto = Views.countryItem(me.countryCode);
        d.voiceDescriptionSecond = me.voiceSecond;
        d.voiceDescriptionUrl = me.voiceUrl;
        d.editCustomerInfo = true;
        d.editVideoInfo = true;
        d.editVoiceInfo = true;
        return d;
    }

    /** The profile edit (app.model.CustomerProfile); the certification variant also certifies an anchor. */
    private static ResultMsg updateProfile(Req r, boolean certify) {
        State.Account me = r.me();
        if (r.has("nickName")) {
            String name = r.str("nickName").trim();
            if (name.isEmpty() || name.length() > 30) {
                throw new Req.ApiError(Req.BAD_REQUEST, "A nickname has 1 to 30 characters");
            }
            me.nickName = name;
        }
        if (r.has("birthday")) {
            me.birthday = r.str("birthday").trim();
        }
        if (r.has("countryCode")) {
            me.countryCode = r.str("countryCode").trim().toUpperCase(Locale.ROOT);
        }
        if (r.has("headUrl")) {
            me.headUrl = r.str("headUrl");
        }
        if (r.has("headVideoUrl")) {
            me.headVideoUrl = r.str("headVideoUrl");
            me.headVideoSecond = r.integer("headVideoSecond", 0);
        }
        if (r.p.has("chinaHeadUrl")) {
            me.chinaHeadUrl = r.str("chinaHeadUrl");
        }
        JsonObject themes = r.obj("chatThemeList");
        if (themes != null && themes.has("chatTheme") && themes.get("chatTheme").isJsonArray()) {
            me.chatThemes.clear();
            themes.getAsJsonArray("chatTheme").forEach(e -> me.chatThemes.add(e.getAsString()));
        }
        JsonObject photos = r.obj("photoUrls");
        if (photos != null && photos.has("imgUrls") && photos.get("imgUrls").isJsonArray()) {
            me.album.clear();
            photos.getAsJsonArray("imgUrls").forEach(e -> me.album.add(e.isJsonPrimitive() ? e.getAsString() : e.toString()));
        }
        ResultMsg result = new ResultMsg();
        if (certify) {
            if (me.male()) {
                throw new Req.ApiError(Req.BAD_REQUEST, "Only women can apply to be anchors");
            }
            if (!r.has("certificationUrl")) {
                throw new Req.ApiError(Req.BAD_REQUEST, "A certification photo is needed");
            }
            me.certificationUrl = r.str("certificationUrl");
            // Nobody reviews the photo here: the certification is granted as it is submitted.
            me.certified = true;
            result.check = false;
            result.msg = "Certified: you can now set call prices and receive calls";
        } else {
            result.check = false;
            result.msg = "Saved";
        }
        return result;
    }

    private static void visit(Req r, State.Account me, State.Account target) {
        if (me == null || me == target || me.stealth) {
            return;
        }
        State.Visit v = new State.Visit();
        v.id = r.s.nextId();
        v.visitor = me.id;
        v.target = target.id;
        v.time = r.now;
        r.s.visits.add(v);
    }

    /** The profile page of another account (or one's own); a visit is recorded. */
    private static CustomerInfo2 profilePage(Req r, State.Account a) {
        State.Account me = r.me();
        if (a.blacklist.contains(me.id)) {
            throw new Req.ApiError(403, "This user has blocked you");
        }
        visit(r, me, a);
        CustomerInfo2 info = new CustomerInfo2();
        info.onlineType = Views.online(a, r.now);
        CustomerInfo2.BaseInfo base = new CustomerInfo2.BaseInfo();
        base.nickName = a.nickName;
        base.age = Views.age(a);
        base.city = a.city;
        base.signature = a.signature;
        base.videoOnOff = a.videoOn ? 1 : 0;
        base.sexType = a.sex;
        base.photoUrls.imgUrls.addAll(a.album);
        base.callBusyStatus = Views.busy(r.s, a.id) ? "1" : "0";
        base.voiceDescriptionSecond = a.voiceSecond;
        base.voiceDescriptionUrl = a.voiceUrl;
        base.videoCount = Moments.countOf(r.s, a.id, true);
        base.rateOfCall = Views.answerRate(r.s, a.id);
        base.privateStatus = 0;
        base.chatTheme = new CustomerInfo2.BaseInfo.ChatTheme();
        base.chatTheme.chatTheme = new ArrayList<>(a.chatThemes);
        base.language = a.language;
        base.voiceSwitchStatus = a.voiceSwitch;
        base.anchorType = a.anchor();
        base.headVideoSecond = a.headVideoSecond;
        base.headUrl = a.headUrl;
        base.headVideoUrl = a.headVideoUrl;
        base.headVideoPreUrl = a.headVideoPreUrl;
        base.videoCollectFees = String.valueOf(a.videoFee);
        base.voiceCollectFees = String.valueOf(a.voiceFee);
        base.orgNickName = a.nickName;
        base.nickName = Views.shownName(me, a);
        base.receiveGiftPrivateStatus = 0;
        base.countryName = Views.countryName(a.countryCode);
        base.nationalFlag = Views.flag(a.countryCode);
        base.currentCity = a.city;
        base.registerDayNum = String.valueOf(Math.max(1, (r.now - a.registered) / 86400000L + 1));
        base.thirdCustomerTypeText = "solnora";
        base.queryCountryDto = Views.countryItem(a.countryCode);
        info.baseInfo = base;
        info.customerIntimacyVO = intimacyOf(r.s, me, a);
        info.dynamicCount = Moments.countOf(r.s, a.id, false);
        info.dynamicListDto = Moments.ownList(r, a);
        info.giftInfo = Wallet.giftInfo(r.s, a.id);
        info.relation = Views.relation(me, a);
        info.followCount = String.valueOf(a.follows.size());
        info.fanCount = String.valueOf(followerCount(r.s, a.id));
        info.visitList = new CustomerInfo2.VisitList();
        info.visitList.imgUrls = new ArrayList<>();
        for (State.Account visitor : visitorsOf(r.s, a.id)) {
            if (info.visitList.imgUrls.size() < 5) {
                info.visitList.imgUrls.add(visitor.headUrl);
            }
        }
        info.newDynamic = Moments.newest(r.s, a.id);
        return info;
    }

    private static CustomerDetail2 chatView(Req r) {
        State.Account me = r.me();
        State.Account a = r.other("customerId");
        CustomerDetail2 d = new CustomerDetail2();
        CustomerDetail2.CustomerCommonView view = d.new CustomerCommonView();
        view.age = Views.age(a);
        view.customerId = a.id;
        view.nickName = Views.shownName(me, a);
        view.photo = a.headUrl;
        view.sex = a.sex;
        d.customerCommonViewDto = view;
        d.customerIntimacyVO = intimacyOf(r.s, me, a);
        CustomerDetail2.CustomerExtInfo ext = d.new CustomerExtInfo();
        ext.pulledBlack = a.blacklist.contains(me.id);
        ext.callStatus = Views.busy(r.s, a.id);
        ext.freezeTimestamp = "";
        ext.processType = "";
        ext.freezeMsg = "";
        ext.appChannelType = String.valueOf(a.channelType);
        ext.relationType = Views.relation(me, a);
        d.extInfoDto = ext;
        return d;
    }

    private static Object setting(Req r) {
        State.Account me = r.me();
        boolean on = "1".equals(r.str("onoff"));
        String type = r.str("type");
        if ("video".equals(type)) {
            me.videoOn = on;
        } else if ("stealth".equals(type)) {
            me.stealth = on;
        } else {
            throw new Req.ApiError(Req.BAD_REQUEST, "Unknown setting " + type);
        }
        return null;
    }

    private static PriceInfo fee(Req r, boolean video) {
        State.Account me = r.me();
        if (!me.anchor()) {
            throw new Req.ApiError(403, "Only certified anchors set a call price");
        }
        int price;
        try {
            price = (int) Double.parseDouble(r.need("price"));
        } catch (NumberFormatException e) {
            throw new Req.ApiError(Req.BAD_REQUEST, "Not a price");
        }
        if (price < 0 || price > 10000) {
            throw new Req.ApiError(Req.BAD_REQUEST, "A price is between 0 and 10000 coins a minute");
        }
        if (video) {
            me.videoFee = price;
        } else {
            me.voiceFee = price;
        }
        PriceInfo info = new PriceInfo();
        info.price = String.valueOf(price);
        return info;
    }

    private static CertStatusInfo certStatus(Req r) {
        State.Account me = r.me();
        CertStatusInfo info = new CertStatusInfo();
        info.currentCustomerCertStatus = new AuthInfoBean(me.id, me.certified);
        info.customerCertStatusVoList = new ArrayList<>();
        for (String id : r.list("customerIds")) {
            State.Account a = r.s.account(id);
            if (a != null) {
                info.customerCertStatusVoList.add(new AuthInfoBean(a.id, a.certified));
            }
        }
        return info;
    }

    private static UserInfoList imUserInfos(Req r) {
        State.Account me = r.me();
        UserInfoList list = new UserInfoList();
        list.infos = new ArrayList<>();
        for (String id : r.list("customerIds")) {
            State.Account a = r.s.account(id);
            if (a != null) {
                list.infos.add(new UserIMBean(a.id, a.headUrl, Views.shownName(me, a), a.sex, String.valueOf(Views.age(a))));
            }
        }
        return list;
    }

    // ---- follows, blacklists, remarks, visitors ----

    private static Object follow(Req r) {
        State.Account me = r.me();
        State.Account target = r.other("targetCustomerId");
        if (target == me) {
            throw new Req.ApiError(Req.BAD_REQUEST, "You can't follow yourself");
        }
        if (target.blacklist.contains(me.id)) {
            throw new Req.ApiError(403, "This user has blocked you");
        }
        if (!me.follows.containsKey(target.id)) {
            me.follows.put(target.id, r.now);
            me.blacklist.remove(target.id);
            r.out.notice(target.id, "New follower", me.nickName + " followed you");
        }
        return null;
    }

    /** kind 1: whom I follow, 2: who follows me, 3: whom I blocked; beginId is the count already shown. */
    private static FriendListPage friends(Req r, int kind) {
        State.Account me = r.me();
        List<State.Account> all = new ArrayList<>();
        if (kind == 1) {
            for (String id : reversed(me.follows.keySet())) {
                State.Account a = r.s.account(id);
                if (a != null && !a.deregistered) {
                    all.add(a);
                }
            }
        } else if (kind == 2) {
            List<State.Account> fans = new ArrayList<>();
            for (State.Account a : r.s.accounts.values()) {
                if (!a.deregistered && a.follows.containsKey(me.id)) {
                    fans.add(a);
                }
            }
            fans.sort(Comparator.comparing((State.Account a) -> a.follows.get(me.id)).reversed());
            all.addAll(fans);
        } else {
            for (String id : reversed(me.blacklist)) {
                State.Account a = r.s.account(id);
                if (a != null) {
                    all.add(a);
                }
            }
        }
        int begin = r.integer("beginId", 0);
        List<FriendInfo> items = new ArrayList<>();
        int sort = begin;
        for (State.Account a : Views.page(all, begin, 20)) {
            items.add(Views.friend(me, a, ++sort));
        }
        FriendListPage page = new FriendListPage();
        page.totalCount = all.size();
        page.followTopList = new ArrayList<>();
        page.fansTopList = new ArrayList<>();
        page.followList = kind == 1 ? items : new ArrayList<>();
        page.fansList = kind == 2 ? items : new ArrayList<>();
        page.blackList = kind == 3 ? items : new ArrayList<>();
        return page;
    }

    static <T> List<T> reversed(java.util.Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        java.util.Collections.reverse(list);
        return list;
    }

    private static CustomerRemarkList remarks(Req r) {
        State.Account me = r.me();
        List<Map.Entry<String, State.Remark>> all = reversed(me.remarks.entrySet());
        int size = r.integer("pageSize", 20);
        int page = Math.max(1, r.integer("page", 1));
        CustomerRemarkList list = new CustomerRemarkList();
        list.customerRemarkList = new ArrayList<>();
        for (Map.Entry<String, State.Remark> e : Views.page(all, (page - 1) * size, size)) {
            State.Account a = r.s.account(e.getKey());
            if (a == null) {
                continue;
            }
            CustomerRemark remark = new CustomerRemark();
            remark.markCustomerId = a.id;
            remark.remark = e.getValue().remark;
            remark.headUrl = a.headUrl;
            remark.nickName = a.nickName;
            remark.sexType = a.sex;
            remark.age = String.valueOf(Views.age(a));
            remark.remarkTime = String.valueOf(e.getValue().time);
            list.customerRemarkList.add(remark);
        }
        return list;
    }

    /** The distinct visitors of an account, newest first. */
    static List<State.Account> visitorsOf(State s, String id) {
        List<State.Account> out = new ArrayList<>();
        for (int i = s.visits.size() - 1; i >= 0; i--) {
            State.Visit v = s.visits.get(i);
            State.Account a = s.account(v.visitor);
            if (v.target.equals(id) && a != null && !a.deregistered && !out.contains(a)) {
                out.add(a);
            }
        }
        return out;
    }

    /** Who visited the account (one's own). Newest visit of each account first. */
    private static RecentCustomerList visits(Req r, State.Account of) {
        State.Account me = r.me();
        if (of != me) {
            throw new Req.ApiError(403, "Only your own visitors");
        }
        List<State.Visit> latest = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = r.s.visits.size() - 1; i >= 0; i--) {
            State.Visit v = r.s.visits.get(i);
            if (v.target.equals(of.id) && !seen.contains(v.visitor)) {
                seen.add(v.visitor);
                latest.add(v);
            }
        }
        // beginId is the id of the last visit shown (0: first page).
        long begin = r.num("beginId", 0);
        List<State.Visit> after = new ArrayList<>();
        for (State.Visit v : latest) {
            if (begin <= 0 || v.id < begin) {
                after.add(v);
            }
        }
        int size = r.integer("pageSize", 20);
        RecentCustomerList list = new RecentCustomerList();
        list.list = new ArrayList<>();
        List<State.Visit> page = Views.page(after, 0, size);
        for (State.Visit v : page) {
            State.Account a = r.s.account(v.visitor);
            if (a == null || a.deregistered) {
                continue;
            }
            RecentCustomerList.CustomerItem item = new RecentCustomerList.CustomerItem();
            item.id = (int) v.id;
            item.nickName = Views.shownName(me, a);
            item.customerId = a.id;
            item.photo = a.headUrl;
            item.sex = a.sex;
            item.birthday = Views.birthday(a);
            item.date = Views.date(v.time);
            item.dateStamp = v.time;
            list.list.add(item);
        }
        list.lastPageType = after.size() > size ? 2 : 1;
        return list;
    }

    static IntimacyInfo intimacyOf(State s, State.Account me, State.Account a) {
        IntimacyInfo info = new IntimacyInfo();
        info.flowEachOther = me.follows.containsKey(a.id) && a.follows.containsKey(me.id);
        double amount = 0;
        for (State.Tx tx : s.ledger) {
            if ((me.id.equals(tx.from) && a.id.equals(tx.to)) || (a.id.equals(tx.from) && me.id.equals(tx.to))) {
                amount += tx.coins;
            }
        }
        info.intimacyAmount = amount;
        info.intimacyCountLimit = INTIMACY_LIMIT;
        return info;
    }

    private static IntimacyInfo intimacy(Req r) {
        return intimacyOf(r.s, r.me(), r.other("targetCustomerId"));
    }

    /** Who sent this customer the guard (or love) gift, most first: BeWatchResult or BeLoveResult. */
    private static Object guards(Req r, String giftId) {
        r.me();
        State.Account target = r.other("customerId");
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (State.Tx tx : r.s.ledger) {
            if ("gift".equals(tx.kind) && giftId.equals(tx.giftId) && target.id.equals(tx.to)) {
                counts.merge(tx.from, 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        boolean watch = State.GUARD_GIFT.equals(giftId);
        int size = r.integer(watch ? "size" : "pageSize", 20);
        // Both lists count pages from 0, as the app sends them.
        int start = r.integer(watch ? "page" : "pageNum", 0) * size;
        List<BeWatchItem> items = new ArrayList<>();
        for (Map.Entry<String, Integer> e : Views.page(ranked, start, size)) {
            State.Account a = r.s.account(e.getKey());
            if (a == null) {
                continue;
            }
            BeWatchItem item = new BeWatchItem();
            item.watchNum = watch ? e.getValue() : 0;
            item.loveNum = watch ? 0 : e.getValue();
            item.customerCommonViewDto = Views.customerInfo(a);
            items.add(item);
        }
        if (watch) {
            BeWatchResult result = new BeWatchResult();
            result.total = ranked.size();
            result.beWatchDtoList = items;
            result.customerCommonViewDto = Views.customerInfo(target);
            return result;
        }
        BeLoveResult result = new BeLoveResult();
        result.total = ranked.size();
        result.beLoveDtoList = items;
        result.customerCommonViewDto = Views.customerInfo(target);
        return result;
    }

    // ---- search and home lists ----

    private static SearchFriendPage searchByKeywords(Req r) {
        State.Account me = r.me();
        String keywords = r.str("keywords").trim().toLowerCase(Locale.ROOT);
        List<State.Account> found = new ArrayList<>();
        if (!keywords.isEmpty()) {
            for (State.Account a : Views.visible(r.s, me)) {
                if (a.id.equals(keywords) || a.nickName.toLowerCase(Locale.ROOT).contains(keywords)) {
                    found.add(a);
                }
            }
        }
        return searchPage(r, found, Math.max(1, r.integer("page", 1)));
    }

    /** The sex asked for (else the other sex), in the country asked for, most recently active first. */
    private static SearchFriendPage searchBySelect(Req r) {
        State.Account me = r.me();
        String country = r.str("countryCode").trim();
        String sex = r.has("sex") ? r.str("sex") : me.male() ? "0" : "1";
        List<State.Account> found = new ArrayList<>();
        for (State.Account a : Views.visible(r.s, me)) {
            if (!a.sex.equals(sex)) {
                continue;
            }
            if (!country.isEmpty() && !country.equalsIgnoreCase(a.countryCode)) {
                continue;
            }
            found.add(a);
        }
        found.sort(Comparator.comparingLong((State.Account a) -> a.lastActive).reversed());
        return searchPage(r, found, Math.max(1, r.integer("page", 1)));
    }

    private static SearchFriendPage searchPage(Req r, List<State.Account> found, int page) {
        int size = r.integer("pageSize", 20);
        SearchFriendPage result = new SearchFriendPage();
        result.searchFriendsDtos = new ArrayList<>();
        for (State.Account a : Views.page(found, (page - 1) * size, size)) {
            SearchFriend friend = Views.searchFriend(r.s, a, r.now);
            friend.nickName = Views.shownName(r.me(), a);
            result.searchFriendsDtos.add(friend);
        }
        result.lastRemotePageNum = page;
        return result;
    }

    /** The home tabs: the other sex's accounts, filtered and ordered as each tab names. */
    private static HomeData home(Req r, String tab) {
        State.Account me = r.me();
        List<State.Account> found = new ArrayList<>();
        String country = r.str("countryCode").trim();
        long minFee = r.num("startVideoCollectFees", -1);
        long maxFee = r.num("endVideoCollectFees", -1);
        int startAge = r.integer("startAge", 0);
        int endAge = r.integer("endAge", 0);
        for (State.Account a : Views.visible(r.s, me)) {
            if ("follow".equals(tab)) {
                if (!me.follows.containsKey(a.id)) {
                    continue;
                }
            } else if (a.sex.equals(me.sex)) {
                continue;
            }
            if ("anchor".equals(tab) && !a.anchor()) {
                continue;
            }
            if ("active".equals(tab) && !Views.online(a, r.now)) {
                continue;
            }
            if ("new".equals(tab) && r.now - a.registered > 7 * 86400000L) {
                continue;
            }
            if (!country.isEmpty() && !"follow".equals(tab) && !country.equalsIgnoreCase(a.countryCode)) {
                continue;
            }
            // The country tab sends no country: it shows the caller's own.
            if ("country".equals(tab) && !me.countryCode.equalsIgnoreCase(a.countryCode)) {
                continue;
            }
            if (minFee >= 0 && (a.videoFee < minFee || maxFee >= 0 && a.videoFee > maxFee)) {
                continue;
            }
            int age = Views.age(a);
            if (startAge > 0 && age < startAge || endAge > 0 && age > endAge) {
                continue;
            }
            found.add(a);
        }
        Comparator<State.Account> order;
        if ("new".equals(tab)) {
            order = Comparator.comparingLong((State.Account a) -> a.registered).reversed();
        } else {
            // Pinned accounts first (newest pin first), then the most recently active.
            order = Comparator.comparingLong((State.Account a) -> a.topTime).reversed()
                    .thenComparing(Comparator.comparingLong((State.Account a) -> a.lastActive).reversed());
        }
        found.sort(order);
        int size = r.integer("pageSize", 18);
        int page = r.has("pageNum") ? r.integer("pageNum", 1) : r.integer("page", 1);
        page = Math.max(1, page);
        HomeData data = new HomeData();
        data.homeDataDtos = new ArrayList<>();
        for (State.Account a : Views.page(found, (page - 1) * size, size)) {
            OnlineCustomerItem item = Views.onlineItem(r.s, a, r.now);
            item.nickName = Views.shownName(me, a);
            data.homeDataDtos.add(item);
        }
        int pages = Math.max(1, (found.size() + size - 1) / size);
        data.lastRemotePageNum = page;
        data.lastTotalPageNum = pages;
        data.lastPageType = page >= pages ? 1 : 2;
        return data;
    }

    /** The filter choices, from the accounts there are: their ages, prices, countries and languages. */
    private static FilterOptions filterOptions(Req r) {
        State.Account me = r.me();
        FilterOptions options = new FilterOptions();
        options.ageConditionList = new ArrayList<>();
        int[][] ranges = {{18, 25}, {26, 35}, {36, 45}, {46, 99}};
        int id = 0;
        for (int[] range : ranges) {
            FilterOptions.AgeRange age = new FilterOptions.AgeRange();
            age.startAge = range[0];
            age.endAge = range[1];
            age.id = ++id;
            options.ageConditionList.add(age);
        }
        options.videoCollectFeesRanges = new ArrayList<>();
        options.countries = new ArrayList<>();
        options.languages = new ArrayList<>();
        List<String> countries = new ArrayList<>();
        List<String> languages = new ArrayList<>();
        int maxFee = 0;
        for (State.Account a : Views.visible(r.s, me)) {
            maxFee = Math.max(maxFee, a.videoFee);
            if (!a.countryCode.isEmpty() && !countries.contains(a.countryCode)) {
                countries.add(a.countryCode);
                FilterOptions.CountryOption c = new FilterOptions.CountryOption();
                c.countryCode = a.countryCode;
                c.country = Views.countryName(a.countryCode);
                c.nationalFlagEmoji = Views.flag(a.countryCode);
                options.countries.add(c);
            }
            if (!a.language.isEmpty() && !languages.contains(a.language)) {
                languages.add(a.language);
                FilterOptions.LanguageOption l = new FilterOptions.LanguageOption();
                l.code = a.language;
                l.name = new Locale(a.language).getDisplayLanguage(Locale.ENGLISH);
                options.languages.add(l);
            }
        }
        for (int start = 0; start <= maxFee; start += 50) {
            FilterOptions.VideoFeeRange range = new FilterOptions.VideoFeeRange();
            range.startVideoCollectFees = start;
            range.endVideoCollectFees = start + 50;
            options.videoCollectFeesRanges.add(range);
        }
        return options;
    }

    /** A report (app.model.AccusationReport); kept for an operator, who does not exist here. */
    private static Object accuse(Req r) {
        State.Account me = r.me();
        State.Accusation a = new State.Accusation();
        a.from = me.id;
        a.to = r.need("toCustomerId");
        a.content = r.str("content");
        a.describes = r.str("describes");
        a.targetType = r.integer("accusationTargetType", 1);
        a.videoSessionId = r.str("videoSessionId");
        JsonObject images = r.obj("imgUrl");
        if (images != null && images.has("urls") && images.get("urls").isJsonArray()) {
            images.getAsJsonArray("urls").forEach(e -> {
                if (e.isJsonObject() && e.getAsJsonObject().has("url")) {
                    a.images.add(e.getAsJsonObject().get("url").getAsString());
                }
            });
        }
        a.time = r.now;
        r.s.accusations.add(a);
        // whetherBlack "1": block the reported account as well.
        if ("1".equals(r.str("whetherBlack")) && a.targetType != 2 && r.s.account(a.to) != null && !a.to.equals(me.id)) {
            me.blacklist.add(a.to);
            me.follows.remove(a.to);
        }
        r.out.notice(me.id, "Report received", "Thank you, your report was recorded");
        return null;
    }
}

// Part of the stand-in backend (stubs/backend): app settings and reference lists, sharing, logs, content
// checks and group messages. Country names come from java.util.Locale, calling codes from the table below
// (the app lists every country's code for phone sign-up). No stand-in can moderate content, so every image and text
// check passes what was sent unchanged and group message texts are approved as they are added; the stand-in
// has no banners, activities or newer app version, and says so by sending none; its few web pages are
// plain ones it serves itself (PAGES).
package backend;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model.ActivityPopUp;
import app.model.AppConfig;
import app.model.AppInitItem;
import app.model.AppVersionInfo;
import app.model.BannerList;
import app.model.ContentPage;
import app.model.CopyWriting;
import app.model.CountryEntry;
import app.model.CountryList;
import app.model.CountryPhone;
import app.model.CountryPhoneCodeItem;
import app.model.CountryPhoneCodeList;
import app.model.CustomerDetail;
import app.model.LinkInfo;
import app.model.PornCheckResult;
import app.model.RecordList;
import app.model.SendRecord;
import app.model.ShareInfo;
import app.model.TagGroup;
import app.model.TextFilterResult;

final class Misc {
    /** Seconds between the app's heartbeats in a call. */
    static final int HEARTBEAT_VIDEO = 10;
    /** Group messages an account may send a day. */
    static final int GROUP_SENDS_PER_DAY = 3;
    /** Receivers of one group message sent to random accounts. */
    static final int RANDOM_RECEIVERS = 20;
    /** An image passes the content check with this status (2 and 3 would hold it back). */
    static final int IMAGE_PASSED = 1;
    /**
     * The international calling code (ITU-T E.164) of each region the app can list, as region code and digits;
     * regions that share a code (the +1 and +7 zones, +44 with the Channel Islands...) each have their row.
     */
    private static final String CALLING_CODES = ""
            + "AC247 AD376 AE971 AF93 AG1 AI1 AL355 AM374 AO244 AR54 AS1 AT43 AU61 AW297 AX358 AZ994 "
            + "BA387 BB1 BD880 BE32 BF226 BG359 BH973 BI257 BJ229 BL590 BM1 BN673 BO591 BQ599 BR55 BS1 BT975 "
            + "BW267 BY375 BZ501 CA1 CC61 CD243 CF236 CG242 CH41 CI225 CK682 CL56 CM237 CN86 CO57 CR506 CU53 "
            + "CV238 CW599 CX61 CY357 CZ420 DE49 DJ253 DK45 DM1 DO1 DZ213 EC593 EE372 EG20 EH212 ER291 ES34 "
            + "ET251 FI358 FJ679 FK500 FM691 FO298 FR33 GA241 GB44 GD1 GE995 GF594 GG44 GH233 GI350 GL299 "
            + "GM220 GN224 GP590 GQ240 GR30 GT502 GU1 GW245 GY592 HK852 HN504 HR385 HT509 HU36 ID62 IE353 "
            + "IL972 IM44 IN91 IO246 IQ964 IR98 IS354 IT39 JE44 JM1 JO962 JP81 KE254 KG996 KH855 KI686 KM269 "
            + "KN1 KP850 KR82 KW965 KY1 KZ7 LA856 LB961 LC1 LI423 LK94 LR231 LS266 LT370 LU352 LV371 LY218 "
            + "MA212 MC377 MD373 ME382 MF590 MG261 MH692 MK389 ML223 MM95 MN976 MO853 MP1 MQ596 MR222 MS1 "
            + "MT356 MU230 MV960 MW265 MX52 MY60 MZ258 NA264 NC687 NE227 NF672 NG234 NI505 NL31 NO47 NP977 "
            + "NR674 NU683 NZ64 OM968 PA507 PE51 PF689 PG675 PH63 PK92 PL48 PM508 PR1 PS970 PT351 PW680 "
            + "PY595 QA974 RE262 RO40 RS381 RU7 RW250 SA966 SB677 SC248 SD249 SE46 SG65 SH290 SI386 SJ47 "
            + "SK421 SL232 SM378 SN221 SO252 SR597 SS211 ST239 SV503 SX1 SY963 SZ268 TA290 TC1 TD235 TG228 "
            + "TH66 TJ992 TK690 TL670 TM993 TN216 TO676 TR90 TT1 TV688 TW886 TZ255 UA380 UG256 US1 UY598 "
            + "UZ998 VA39 VC1 VE58 VG1 VI1 VN84 VU678 WF681 WS685 XK383 YE967 YT262 ZA27 ZM260 ZW263";
    private static final Map<String, Integer> CALLING_CODE_OF = new HashMap<>();

    static {
        for (String row : CALLING_CODES.split(" ")) {
            CALLING_CODE_OF.put(row.substring(0, 2), Integer.parseInt(row.substring(2)));
        }
    }

    /** The plain web pages this server serves itself, by path, for the URL fields the app opens. */
    static final Map<String, String> PAGES = Map.of(
            "/pages/earning-tips", page("Earning tips", "Answer calls, reply to messages and post moments to earn more."),
            "/pages/bill-detail", page("Bill details", "Your coin purchases and spending are listed in the wallet."));

    private Misc() {
    }

    private static String page(String title, String text) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    static void register(Map<String, BackendServer.Op> ops) {
        Uploads.register(ops);
        ops.put("app/v2/init", Misc::appConfig);
        ops.put("app/getPhoneCode", Misc::phoneCode);
        ops.put("app/getPhoneCodeList", Misc::phoneCodes);
        ops.put("app/countries", Misc::countries);
        ops.put("dynamic/list/all/oversea/filterCondition", Misc::momentCountries);
        ops.put("app/v2/getBanner", r -> {
            BannerList list = new BannerList();
            list.bannerItems = new ArrayList<>();
            return list;
        });
        ops.put("h5/activity/getActivityJoinInfo", r -> {
            r.me();
            return new ActivityPopUp();
        });
        ops.put("app/upgrade", r -> {
            AppVersionInfo info = new AppVersionInfo();
            // The version the app runs is the newest there is.
            String code = r.header == null ? null : r.header.get("x-version-code");
            info.updateFlag = false;
            info.versionCode = code == null ? 0 : (int) Calls.parse(code);
            info.appver = code == null ? "" : code;
            info.updateLog = "";
            info.imgUrl = "";
            info.apkUrl = "";
            return info;
        });
        ops.put("app/log", r -> {
            r.s.logs.add(new String[] {r.me().id, r.need("logPath"), String.valueOf(r.now)});
            return null;
        });
        ops.put("app/oversea/getPosterInfo", Misc::poster);
        ops.put("app/getShareCode", r -> {
            State.Account me = r.me();
            LinkInfo link = new LinkInfo();
            link.title = "Invitation";
            link.content = "Join me with my invitation code " + me.shareCode;
            link.url = r.s.baseUrl + "invite?shareCode=" + me.shareCode;
            return link;
        });
        ops.put("app/getOverseaMyInvitedData", r -> {
            r.me();
            throw new Req.ApiError(Req.NOT_FOUND, "No invitation page in this stand-in");
        });
        for (String kind : new String[] {"certificationPhoto", "headImg", "dynamic", "album", "video", "im"}) {
            ops.put("contentSecurity/image/" + kind, Misc::checkImage);
        }
        ops.put("contentSecurity/text/im", r -> {
            r.me();
            TextFilterResult result = new TextFilterResult();
            result.filterContent = r.str("content");
            result.textPassStatus = "PASS";
            return result;
        });
        ops.put("groupIm/home", Misc::groupHome);
        ops.put("groupIm/contentReview", Misc::groupAdd);
        ops.put("groupIm/canGroupImContentList", Misc::groupContents);
        ops.put("groupIm/delete", r -> {
            State.GroupContent c = groupContent(r);
            c.deleted = true;
            return null;
        });
        ops.put("groupIm/send/fans", r -> groupSend(r, true));
        ops.put("groupIm/send/random", r -> groupSend(r, false));
        ops.put("groupIm/recordList", Misc::groupRecords);
    }

    private static AppConfig appConfig(Req r) {
        AppConfig config = new AppConfig();
        AppInitItem item = new AppInitItem();
        // No web pages or pictures are served by the stand-in.
        item.appLogo = "";
        item.commonProblem = "";
        item.defaultBoyPhoto = "";
        item.defaultGirlPhoto = "";
        item.freeMessage = "";
        item.userAgreementUrl = "";
        item.aboutProtocolUrl = "";
        item.privacyClauseUrl = "";
        item.inviteCallerGuide = "";
        item.overseaUrl = "";
        item.anchorCommonProblem = "";
        item.overseaInvitationListUrl = "";
        item.billDetailUrl = "";
        item.iosUnAbleToOpenAppUrl = "";
        item.videoMatchRuleUrlMale = "";
        item.videoMatchRuleUrlFemale = "";
        item.rankDescription = "Ranked by the coins sent and received in the chosen period";
        item.rankDescriptionNormal = item.rankDescription;
        config.appInitHttpItemVO = item;
        config.guardId = State.GUARD_GIFT;
        config.loveId = State.LOVE_GIFT;
        config.heartbeatOnline = 60;
        config.heartbeatVideo = HEARTBEAT_VIDEO;
        config.guildUrl = "";
        config.whatAppJumpUrl = "";
        config.officialWebsiteUrl = "";
        config.telegramUrl = "";
        // Seconds after start at which a waiting caller asks for an anchor's invitation (customer/call/system).
        config.queryAnchorPointSeconds = new ArrayList<>(List.of(60, 300));
        config.callMsgPointSeconds = new ArrayList<>(List.of(120, 600));
        // Seconds after the main screen opens before a user who never recharged is offered the first recharge.
        config.remindsFirstRechargeInterval = 60;
        return config;
    }

    /** The region of the caller's language header (e.g. "en-IN"), else of this machine. */
    private static String region(Req r) {
        String language = r.header == null ? null : r.header.get("accept-language");
        String region = language == null ? "" : Locale.forLanguageTag(language.replace('_', '-')).getCountry();
        if (region.isEmpty()) {
            region = Locale.getDefault().getCountry();
        }
        return region;
    }

    /** The region of a calling code: the caller's own when it has that code, else the first region with it. */
    static String regionOfCallingCode(Req r, String code) {
        String own = region(r).toUpperCase(Locale.ROOT);
        if (code.equals(String.valueOf(CALLING_CODE_OF.get(own)))) {
            return own;
        }
        for (String region : allRegions()) {
            if (code.equals(String.valueOf(CALLING_CODE_OF.get(region)))) {
                return region;
            }
        }
        return "";
    }

    private static CountryPhone phoneCode(Req r) {
        String region = region(r);
        Integer code = CALLING_CODE_OF.get(region.toUpperCase(Locale.ROOT));
        if (code == null) {
            throw new Req.ApiError(Req.NOT_FOUND, "No calling code known for region " + region);
        }
        CountryPhone phone = new CountryPhone();
        phone.country = region;
        phone.countryPhoneCode = String.valueOf(code);
        return phone;
    }

    /** Every calling code with its region, by region code (the list shows the code, as app/getPhoneCode does). */
    private static CountryPhoneCodeList phoneCodes(Req r) {
        List<String> regions = new ArrayList<>(CALLING_CODE_OF.keySet());
        regions.sort(Comparator.naturalOrder());
        CountryPhoneCodeList list = new CountryPhoneCodeList();
        list.countryPhoneCodeList = new ArrayList<>();
        for (String region : regions) {
            CountryPhoneCodeItem item = new CountryPhoneCodeItem();
            item.countryPhoneCode = String.valueOf(CALLING_CODE_OF.get(region));
            item.country = region;
            list.countryPhoneCodeList.add(item);
        }
        return list;
    }

    /** Every region with a calling code and a name Locale knows, by English name. */
    static List<String> allRegions() {
        List<String> regions = new ArrayList<>(CALLING_CODE_OF.keySet());
        regions.removeIf(code -> Views.countryName(code).equals(code));
        regions.sort(Comparator.comparing(Views::countryName));
        return regions;
    }

    /** Regions by how many accounts (or moments) come from them, most first. */
    private static List<String> hot(Map<String, Integer> counts, int max) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) {
            if (out.size() < max) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    private static TagGroup countries(Req r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (State.Account a : r.s.accounts.values()) {
            if (!a.deregistered && !a.countryCode.isEmpty()) {
                counts.merge(a.countryCode, 1, Integer::sum);
            }
        }
        TagGroup group = new TagGroup();
        group.hot = new ArrayList<>();
        for (String code : hot(counts, 6)) {
            group.hot.add(Views.countryItem(code));
        }
        group.all = new ArrayList<>();
        for (String code : allRegions()) {
            CustomerDetail.CountryItem item = Views.countryItem(code);
            group.all.add(item);
        }
        return group;
    }

    private static CountryEntry countryEntry(String code) {
        CountryEntry entry = new CountryEntry();
        entry.countryCode = code;
        entry.country = Views.countryName(code);
        entry.countryEnglishName = entry.country;
        entry.countryChineseName = new Locale("", code).getDisplayCountry(Locale.CHINESE);
        entry.nationalFlagEmoji = Views.flag(code);
        entry.firstName = entry.country.isEmpty() ? "#" : entry.country.substring(0, 1).toUpperCase(Locale.ROOT);
        return entry;
    }

    /** The countries moments come from (the filter of the moments feed). */
    private static CountryList momentCountries(Req r) {
        State.Account me = r.me();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (State.Moment m : Moments.visible(r, me, m -> true)) {
            String code = Moments.author(r, m).countryCode;
            if (!code.isEmpty()) {
                counts.merge(code, 1, Integer::sum);
            }
        }
        CountryList list = new CountryList();
        list.countriesHot = new ArrayList<>();
        for (String code : hot(counts, 6)) {
            list.countriesHot.add(countryEntry(code));
        }
        list.countriesAll = new ArrayList<>();
        List<String> codes = new ArrayList<>(counts.keySet());
        codes.sort(Comparator.comparing(Views::countryName));
        for (String code : codes) {
            list.countriesAll.add(countryEntry(code));
        }
        return list;
    }

    private static ShareInfo poster(Req r) {
        State.Account me = r.me();
        ShareInfo info = new ShareInfo();
        String text = "Join me with my invitation code " + me.shareCode;
        info.shareCopywriterMale = text;
        info.shareCopywriterFemale = text;
        info.tiktokShareCopywriter = text;
        // No poster pictures or landing pages exist in the stand-in.
        info.posterOriginUrlMale = "";
        info.posterOriginUrlFemale = "";
        info.transferShareUrlMale = "";
        info.transferShareUrlAnchor = "";
        return info;
    }

    /**
     * The image check (app.model.ImageUploadInfo): an image kept by this server must exist; then it passes,
     * since nobody moderates here.
     */
    private static PornCheckResult checkImage(Req r) {
        r.me();
        JsonObject image = r.obj("imgUrl");
        String url = image != null && image.has("url") ? image.get("url").getAsString() : "";
        if (url.isEmpty()) {
            throw new Req.ApiError(Req.BAD_REQUEST, "Missing image url");
        }
        String local = r.s.baseUrl + "oss/";
        if (url.startsWith(local) && !new File(r.s.uploadDir, url.substring(local.length())).isFile()) {
            throw new Req.ApiError(Req.NOT_FOUND, "No such uploaded image");
        }
        PornCheckResult result = new PornCheckResult();
        result.sessionNo = r.str("sessionNo");
        result.imagePassStatus = IMAGE_PASSED;
        result.videoPornProcessType = 0;
        result.errorMsg = "";
        PornCheckResult.ImagePornCheck check = result.new ImagePornCheck();
        check.label = 0;
        check.rate = 0;
        check.suggestion = 0;
        result.imagePornCheckRes = check;
        return result;
    }

    static int groupSendsLeft(Req r, State.Account a) {
        return Math.max(0, GROUP_SENDS_PER_DAY - a.groupSendsByDay.getOrDefault(Views.day(r.now), 0));
    }

    private static CopyWriting groupHome(Req r) {
        State.Account me = r.me();
        CopyWriting copy = new CopyWriting();
        copy.contentCopyWriting = "A group message goes to your fans or to " + RANDOM_RECEIVERS + " people at random";
        copy.bottomCopyWriting = groupSendsLeft(r, me) + " of " + GROUP_SENDS_PER_DAY + " left today";
        return copy;
    }

    private static Object groupAdd(Req r) {
        State.Account me = r.me();
        String text = r.need("contentText");
        if (text.length() > 99) {
            throw new Req.ApiError(Req.BAD_REQUEST, "A group message has at most 99 characters");
        }
        State.GroupContent c = new State.GroupContent();
        c.id = r.s.nextId();
        c.author = me.id;
        c.text = text;
        // No reviewer: approved as added (1 would mean under review).
        c.checkStatus = 2;
        c.created = r.now;
        r.s.groupContents.put(c.id, c);
        return null;
    }

    private static State.GroupContent groupContent(Req r) {
        State.Account me = r.me();
        State.GroupContent c = r.s.groupContents.get(r.num("id", -1));
        if (c == null || c.deleted || !c.author.equals(me.id)) {
            throw new Req.ApiError(Req.NOT_FOUND, "No such message");
        }
        return c;
    }

    private static SendRecord record(long id, String text, int checkStatus, long time, int targets) {
        SendRecord record = new SendRecord();
        record.id = String.valueOf(id);
        record.contentText = text;
        record.checkStatus = checkStatus;
        record.sendTime = Views.date(time);
        record.sendTimeStr = record.sendTime;
        record.sendTargetNum = String.valueOf(targets);
        return record;
    }

    private static ContentPage groupContents(Req r) {
        State.Account me = r.me();
        ContentPage page = new ContentPage();
        page.contentList = new ArrayList<>();
        for (State.GroupContent c : Accounts.reversed(r.s.groupContents.values())) {
            if (!c.deleted && c.author.equals(me.id)) {
                page.contentList.add(record(c.id, c.text, c.checkStatus, c.created, 0));
            }
        }
        page.totalCount = page.contentList.size();
        return page;
    }

    /** Sends one of the caller's texts over IM, as the caller, to its fans or to random accounts. */
    private static Object groupSend(Req r, boolean fans) {
        State.Account me = r.me();
        State.GroupContent c = groupContent(r);
        if (groupSendsLeft(r, me) <= 0) {
            throw new Req.ApiError(Req.BAD_REQUEST, "No group messages left today");
        }
        List<State.Account> receivers = new ArrayList<>();
        for (State.Account a : Views.visible(r.s, me)) {
            if (fans ? a.follows.containsKey(me.id) : !a.sex.equals(me.sex)) {
                receivers.add(a);
            }
        }
        if (!fans) {
            java.util.Collections.shuffle(receivers, r.s.random);
            receivers = Views.page(receivers, 0, RANDOM_RECEIVERS);
        }
        if (receivers.isEmpty()) {
            throw new Req.ApiError(Req.NOT_FOUND, fans ? "You have no fans yet" : "Nobody to send to");
        }
        for (State.Account a : receivers) {
            r.out.text(me.id, a.id, c.text);
        }
        me.groupSendsByDay.merge(Views.day(r.now), 1, Integer::sum);
        State.GroupSend send = new State.GroupSend();
        send.id = r.s.nextId();
        send.contentId = c.id;
        send.author = me.id;
        send.text = c.text;
        send.targets = receivers.size();
        send.time = r.now;
        r.s.groupSends.add(send);
        return null;
    }

    /** The caller's sent group messages, newest first; beginId is the last id shown ("0": first page). */
    private static RecordList groupRecords(Req r) {
        State.Account me = r.me();
        long begin = r.num("beginId", 0);
        List<State.GroupSend> mine = new ArrayList<>();
        int total = 0;
        for (State.GroupSend send : Accounts.reversed(r.s.groupSends)) {
            if (send.author.equals(me.id)) {
                total++;
                if (begin <= 0 || send.id < begin) {
                    mine.add(send);
                }
            }
        }
        RecordList list = new RecordList();
        list.recordList = new ArrayList<>();
        for (State.GroupSend send : Views.page(mine, 0, 20)) {
            list.recordList.add(record(send.id, send.text, 2, send.time, send.targets));
        }
        list.totalCount = total;
        return list;
    }
}

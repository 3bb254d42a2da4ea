// Part of the stand-in backend (stubs/backend): turns the kept accounts into the app's model classes
// (the shapes the app decodes), and the shared helpers for dates, countries and relations.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.CountryInfo;
import app.model.CustomerDetail;
import app.model.CustomerInfo;
import app.model.DynamicItem;
import app.model.FriendInfo;
import app.model.OnlineCustomerItem;
import app.model.SearchFriend;

final class Views {
    /** An account counts as online when it made a call this recently. */
    static final long ONLINE_MILLIS = 5 * 60 * 1000L;

    private Views() {
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /** Birthdays go out as the app parses them: "yyyy-MM-dd HH:mm:ss.s". */
    static String birthday(State.Account a) {
        if (a.birthday == null || a.birthday.isEmpty()) {
            return "";
        }
        return a.birthday + " 00:00:00.0";
    }

    static int age(State.Account a) {
        if (a.birthday != null && a.birthday.length() >= 10) {
            try {
                Date born = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(a.birthday.substring(0, 10));
                Calendar now = Calendar.getInstance();
                Calendar then = Calendar.getInstance();
                then.setTime(born);
                int years = now.get(Calendar.YEAR) - then.get(Calendar.YEAR);
                if (now.get(Calendar.DAY_OF_YEAR) < then.get(Calendar.DAY_OF_YEAR)) {
                    years--;
                }
                return Math.max(years, 0);
            } catch (Exception e) {
                return a.age;
            }
        }
        return a.age;
    }

    static boolean online(State.Account a, long now) {
        return !a.stealth && now - a.lastActive < ONLINE_MILLIS;
    }

    /** Whether the account is in a call that has not ended. */
    static boolean busy(State s, String id) {
        Calls.expire(s, System.currentTimeMillis());
        for (State.Session session : s.sessions.values()) {
            if (session.ended == 0 && (id.equals(session.ask) || id.equals(session.answer))) {
                return true;
            }
        }
        return false;
    }

    static String countryName(String code) {
        if (code == null || code.isEmpty()) {
            return "";
        }
        return new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    /** The flag emoji of a two-letter region code, made of its regional indicator letters. */
    static String flag(String code) {
        if (code == null || code.length() != 2) {
            return "";
        }
        String upper = code.toUpperCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            sb.appendCodePoint(0x1F1E6 + upper.charAt(i) - 'A');
        }
        return sb.toString();
    }

    static CustomerDetail.CountryItem countryItem(String code) {
        CustomerDetail.CountryItem item = new CustomerDetail.CountryItem();
        item.countryCode = code == null ? "" : code;
        item.country = countryName(code);
        item.nationalFlagEmoji = flag(code);
        return item;
    }

    static CountryInfo countryInfo(String code) {
        CountryInfo info = new CountryInfo();
        info.countryCode = code == null ? "" : code;
        info.country = countryName(code);
        info.nationalFlagEmoji = flag(code);
        return info;
    }

    /** The remark the viewer gave this account, or its nickname. */
    static String shownName(State.Account viewer, State.Account a) {
        if (viewer != null) {
            State.Remark remark = viewer.remarks.get(a.id);
            if (remark != null && remark.remark != null && !remark.remark.isEmpty()) {
                return remark.remark;
            }
        }
        return a.nickName;
    }

    /** 0 none, 1 viewer follows a, 2 a follows viewer, 3 viewer blocked a, 4 both follow. */
    static int relation(State.Account viewer, State.Account a) {
        if (viewer == null || a == null) {
            return 0;
        }
        if (viewer.blacklist.contains(a.id)) {
            return 3;
        }
        boolean out = viewer.follows.containsKey(a.id);
        boolean in = a.follows.containsKey(viewer.id);
        return out && in ? 4 : out ? 1 : in ? 2 : 0;
    }

    static CustomerInfo customerInfo(State.Account a) {
        CustomerInfo info = new CustomerInfo();
        info.age = age(a);
        info.birthday = birthday(a);
        info.city = a.city;
        info.queryCountryDto = countryInfo(a.countryCode);
        info.customerId = a.id;
        info.nickName = a.nickName;
        info.photo = a.headUrl;
        info.sex = a.sex;
        info.signature = a.signature;
        info.videoCollectFees = String.valueOf(a.videoFee);
        return info;
    }

    static DynamicItem.DynamicCustomerInfo dynamicCustomer(State.Account viewer, State.Account a) {
        DynamicItem.DynamicCustomerInfo info = new DynamicItem.DynamicCustomerInfo();
        info.customerId = a.id;
        info.nickName = a.nickName;
        info.photo = a.headUrl;
        info.age = age(a);
        info.sex = a.sex;
        info.birthday = birthday(a);
        State.Remark remark = viewer == null ? null : viewer.remarks.get(a.id);
        info.remark = remark == null ? null : remark.remark;
        info.queryCountryDto = countryItem(a.countryCode);
        info.city = a.city;
        return info;
    }

    static OnlineCustomerItem onlineItem(State s, State.Account a, long now) {
        OnlineCustomerItem item = new OnlineCustomerItem();
        item.age = String.valueOf(age(a));
        item.photo = a.headUrl;
        item.nickName = a.nickName;
        item.sex = a.sex;
        item.customerId = a.id;
        boolean busy = busy(s, a.id);
        item.callBusy = busy ? 1 : 0;
        item.callStatus = busy;
        item.videoOnOff = a.videoOn;
        item.activeTime = String.valueOf(a.lastActive);
        item.headVideoPreUrl = a.headVideoPreUrl;
        item.onLine = online(a, now) ? 1 : 0;
        item.album = a.album.isEmpty() ? "" : a.album.get(0);
        item.answerRate = answerRate(s, a.id);
        item.birthday = birthday(a);
        item.topStatus = a.topTime > 0 ? 1 : 0;
        item.countryName = countryName(a.countryCode);
        item.nationalFlag = flag(a.countryCode);
        item.videoCollectFees = a.videoFee;
        item.showStatus = !a.stealth;
        item.currentCity = a.city;
        item.thirdCustomerType = 0;
        item.thirdCustomerTypeText = "solnora";
        return item;
    }

    /** The share of calls to this account that it answered, as a percentage string. */
    static String answerRate(State s, String id) {
        int asked = 0;
        int answered = 0;
        for (State.Session session : s.sessions.values()) {
            if (id.equals(session.answer)) {
                asked++;
                if (session.answered > 0) {
                    answered++;
                }
            }
        }
        return asked == 0 ? "" : (answered * 100 / asked) + "%";
    }

    static FriendInfo friend(State.Account viewer, State.Account a, int sort) {
        FriendInfo info = new FriendInfo();
        info.birthday = birthday(a);
        info.customerId = a.id;
        info.headUrl = a.headUrl;
        info.nickName = shownName(viewer, a);
        info.relationType = relation(viewer, a);
        info.sexType = a.sex;
        info.sortId = sort;
        info.topStatus = 0;
        return info;
    }

    static SearchFriend searchFriend(State s, State.Account a, long now) {
        SearchFriend friend = new SearchFriend();
        friend.customerId = a.id;
        friend.nickName = a.nickName;
        friend.photo = a.headUrl;
        friend.sex = a.sex;
        friend.age = String.valueOf(age(a));
        friend.activeTime = String.valueOf(a.lastActive);
        friend.videoOnOff = a.videoOn ? 1 : 0;
        friend.callStatus = busy(s, a.id);
        friend.currentCity = a.city;
        friend.thirdCustomerType = 0;
        friend.thirdCustomerTypeText = "solnora";
        friend.showStatus = online(a, now);
        return friend;
    }

    /** The accounts a viewer may see in lists: set up, not deregistered, not the viewer, not blocked either way. */
    static List<State.Account> visible(State s, State.Account viewer) {
        List<State.Account> out = new ArrayList<>();
        for (State.Account a : s.accounts.values()) {
            if (!a.initialized || a.deregistered) {
                continue;
            }
            if (viewer != null && (a.id.equals(viewer.id) || viewer.blacklist.contains(a.id)
                    || a.blacklist.contains(viewer.id))) {
                continue;
            }
            out.add(a);
        }
        return out;
    }

    /** Items from position start (a page number times size, or a cursor index) on, at most size of them. */
    static <T> List<T> page(List<T> all, int start, int size) {
        if (start < 0) {
            start = 0;
        }
        if (size <= 0) {
            size = 20;
        }
        if (start >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + size)));
    }
}

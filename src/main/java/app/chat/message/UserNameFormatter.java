/*
 * Builds a comma-separated list of display names, optionally skipping one account. The current
 * user's account maps to a localized string. Other accounts are looked up through the shared
 * provider, with the raw account used when no info exists.
 */
package app.chat.message;

import android.text.TextUtils;

import com.solnora.live.R;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

import app.util.AppGlobals;

/**
 * 拼成整个字符串
 */
public class UserNameFormatter {
    public static ThreadLocal<String> currentName = new ThreadLocal<>();

    public static String joinDisplayNames(List<String> names, String filterAccount) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            // A null or empty filterAccount keeps every name.
            if (TextUtils.isEmpty(filterAccount) || (!filterAccount.equals(name))) {
                sb.append(getDisplayName(name)).append(",");
            }
        }
        // Removes the trailing comma; for accounts a and b with filter b, the builder holds "A,"
        // and "A" is returned.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static String getDisplayName(String account) {
        if (account.equals(AppGlobals.accessId)) {
            return AppGlobals.getString2(R.string.a1h);
        }
        UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(account);

        if (userInfo == null) {
            return account;
        }

        // This can be empty, because a cached entry without a name is still returned.
        return userInfo.getName();
    }
}

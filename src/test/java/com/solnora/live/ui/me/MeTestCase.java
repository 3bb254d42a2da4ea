package com.solnora.live.ui.me;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnora.live.MainActivity;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.MeItemAdapter;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.LoginInfo2;
import app.model.MenuItem;
import app.util.AppGlobals;
import app.util.Md5Hasher;
import support.AppTestCase;

/** The Me tab as the settings, wallet and account tests reach it, and logins as the app's screens send them. */
public abstract class MeTestCase extends AppTestCase {

    /** Starts the app logged in as the account and shows the Me tab once its profile has loaded. */
    public MeFragment2 openMe(Account account) {
        // Each call starts a new MainActivity logged in as the account.
        MainActivity main = startLoggedIn(account);
        main.onTabSelect(MainActivity.TAB_ME);
        // Also waits for userInfo, since callers read views filled from the profile right after.
        waitUntil("Me tab", () -> meOf(main) != null && meOf(main).userInfo != null);
        return meOf(main);
    }

    /**
     * Null until the fragment manager holds a MeFragment2.
     */
    private static MeFragment2 meOf(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment2) {
                return (MeFragment2) fragment;
            }
        }
        return null;
    }

    /** Taps the entry of the type in one of the Me tab's menus, as a user taps it. */
    public static void tapMenu(RecyclerView menu, int type) {
        List<?> items = ((MeItemAdapter) menu.getAdapter()).getData();
        // Stays -1 if the type is absent; the holder lookup then gives null and the assert names
        // the type.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            // No break: with duplicate types, the last matching entry is the one tapped.
            if (((MenuItem) items.get(i)).getItemType() == type) {
                position = i;
            }
        }
        // Lets pending layout and posted work run before the row is looked up.
        advance(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = menu.findViewHolderForAdapterPosition(position);
        assertNotNull("no menu entry " + type, holder);
        holder.itemView.performClick();
        idle();
    }

    /** Whether a shown text view in the screen's window (popups included) shows the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // A view that is not visible hides its whole subtree, so its children are not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals needs the whole text to match; a view showing more than the text does not
        // count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs in with a phone number and password as the login screen sends them; throws if refused. */
    public LoginInfo2 phoneLogin(String mobileCode, String mobile, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobileCode", mobileCode);
        params.put("mobile", mobile);
        // The password is sent as its Md5Hasher hash, not as typed.
        params.put("password", Md5Hasher.hash(password));
        return api.service.getLoginInfo2(api.buildPostBody("customer/overseaMobileLogin",
                AppGlobals.getGson().toJson(params))).compose(RxUtil.handleResult()).blockingFirst();
    }

    /** Registers an account with an e-mail address and no phone, as the e-mail sign-up screens do. */
    public Account registerByEmail(String nickName, int sex) {
        Account account = new Account();
        // newMobile() varies the address between accounts.
        String email = "user" + newMobile() + "@example.com";
        account.nickName = nickName;
        api.sendOverseaEmailCode(email, "reg", false).compose(RxUtil.handleResult()).blockingFirst();
        Map<String, Object> register = new HashMap<>();
        register.put("email", email);
        // The code is read back from the test backend.
        register.put("code", backend().codeSentTo(email));
        register.put("password", Md5Hasher.hash(account.password));
        // The register reply is not kept; the account's id and token come from the profile step
        // below.
        api.service.getLoginInfo2(api.buildPostBody("customer/overseaEmailRegister",
                AppGlobals.getGson().toJson(register))).compose(RxUtil.handleResult()).blockingFirst();
        Map<String, Object> profile = new HashMap<>();
        // The e-mail address doubles as the profile's unionId.
        profile.put("unionId", email);
        profile.put("sex", sex);
        profile.put("nickName", nickName);
        profile.put("birthday", "2000-01-01");
        LoginInfo2 ready = api.service.getLoginInfo2(api.buildRequestBody("customer/v2/oversea/initCustomerInfo",
                AppGlobals.getGson().toJson(profile))).compose(RxUtil.handleResult()).blockingFirst();
        account.customerId = ready.customerId;
        account.token = ready.token;
        return account;
    }
}

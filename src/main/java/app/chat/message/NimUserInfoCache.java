package app.chat.message;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's in-memory IM user infos (account to name, avatar, sex...), filled from the local
 * database and the server, with observers told of the accounts whose info changed.
 */
public class NimUserInfoCache {
    /**
     * INSTANCE is created when CacheHolder is first used; class loading makes that thread-safe.
     */
    public static class CacheHolder {
        public static final NimUserInfoCache INSTANCE = new NimUserInfoCache();
    }

    /**
     * Any thread may read or write. ConcurrentHashMap rejects null keys, hence the null checks
     * before get and put.
     */
    private final Map<String, NimUserInfo> infos = new ConcurrentHashMap<>();
    /**
     * Copy-on-write: notification walks a snapshot, so an observer may unregister itself while it
     * is being told.
     */
    private final List<UserInfoObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NimUserInfo getUserInfo(String account) {
        return account == null ? null : infos.get(account);
    }

    /** Keeps info; with notify, the observers are told. */
    public void put(NimUserInfo info, boolean notify) {
        if (info == null || info.getAccount() == null) {
            return;
        }
        infos.put(info.getAccount(), info);
        if (notify) {
            List<String> accounts = new ArrayList<>(1);
            accounts.add(info.getAccount());
            notifyChanged(accounts);
        }
    }

    /** Keeps every info of the list; with notify, the observers are told once. */
    public void putAll(List<NimUserInfo> list, boolean notify) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<String> accounts = new ArrayList<>(list.size());
        // Null infos and infos without an account are skipped; an account given twice keeps its
        // last info but is listed twice.
        for (NimUserInfo info : list) {
            if (info != null && info.getAccount() != null) {
                infos.put(info.getAccount(), info);
                accounts.add(info.getAccount());
            }
        }
        // Observers hear nothing when no info was kept.
        if (notify && !accounts.isEmpty()) {
            notifyChanged(accounts);
        }
    }

    /** Adds (register true) or removes an observer. */
    public void register(UserInfoObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            // An observer is registered once, however often register is called.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /** Observers are told on the main thread, after what runs now: they redraw lists. */
    private void notifyChanged(List<String> accounts) {
        // The accounts list is built fresh for each call, so the posted task is its only user.
        Runnable task = () -> {
            for (UserInfoObserver observer : observers) {
                observer.onUserInfoChanged(accounts);
            }
        };
        // Posted even on the main thread: a list may be laying out the row that asked.
        mainHandler.post(task);
    }
}

package app.chat.message;

import java.util.List;

/**
 * Told when the cached IM user infos of some accounts change (see NimUserInfoCache.register).
 */
public interface UserInfoObserver {
    /**
     * Called on the main thread with the accounts whose infos changed.
     */
    void onUserInfoChanged(List<String> accounts);
}

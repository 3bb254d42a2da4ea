/*
 * Keeps one Custom Tabs client and session in static fields shared across the process. On
 * connection the client is warmed up and stored, and a session is bound. mayLaunchUrl later reuses
 * that session to hint a URL that may be opened. The lock guards the creation and use of the
 * session.
 */
package app.dispatch;

import android.content.ComponentName;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.concurrent.locks.ReentrantLock;

public final class TabServiceConnection extends CustomTabsServiceConnection {
    public static final TabSessionHelper helper;
    /**
     * Written only in onCustomTabsServiceConnected. While it is null, bindSession cannot create a
     * session.
     */
    public static CustomTabsClient client;
    public static CustomTabsSession session;
    public static final ReentrantLock lock;

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient clientObj) {
        // A failed warmup only returns false, so the client is still stored and a session is
        // still attempted.
        clientObj.warmup(0L);
        client = clientObj;
        helper.bindSession();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }

    public static final class TabSessionHelper {
        private TabSessionHelper() {
        }

        /**
         * Tries to bind first, so a hint sent right after connection still finds a session. If
         * none exists yet, the call does nothing.
         */
        public final void mayLaunchUrl(Uri uri) {
            bindSession();
            TabServiceConnection.lock.lock();
            CustomTabsSession wrapper = TabServiceConnection.session;
            if (wrapper != null) {
                wrapper.mayLaunchUrl(uri, null, null);
            }
            TabServiceConnection.lock.unlock();
        }

        /**
         * Creates a session at most once while none exists and a client is present. If newSession
         * returns null, the field stays null and a later call tries again.
         */
        public final void bindSession() {
            TabServiceConnection.lock.lock();
            if (TabServiceConnection.session == null) {
                CustomTabsClient client1 = TabServiceConnection.client;
                if (client1 != null) {
                    // newSession gives null unless the service accepts the session
                    CustomTabsSession sessionObj = client1.newSession(null);
                    TabServiceConnection.session = sessionObj;
                }
            }
            TabServiceConnection.lock.unlock();
        }
    }

    static {
        helper = new TabSessionHelper();
        lock = new ReentrantLock();
    }
}

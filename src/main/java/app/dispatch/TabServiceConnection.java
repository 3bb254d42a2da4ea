package app.dispatch;

import android.content.ComponentName;
import android.net.Uri;
import android.os.RemoteException;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps one process-wide client and session, guarded by the static lock, so every caller shares a
 * single bound session.
 */
public final class TabServiceConnection extends r.d_2 {
    public static final TabSessionHelper helper;
    public static r.c_2 client;
    public static r.e_2 session;
    public static final ReentrantLock lock;

    @Override
    public void a(ComponentName name, r.c_2 clientObj) {
        try {
            // A RemoteException here is swallowed, so the client is still stored and a session is
            // still attempted.
            clientObj.a.c(0L);
        } catch (RemoteException unused) {
        }
        // Must be set before bindSession, which reads this static field and skips binding while it
        // is null.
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
         * Binds first so that a URL hint can go out as soon as a client exists; without a session
         * this does nothing.
         */
        public final void mayLaunchUrl(Uri uri) {
            bindSession();
            TabServiceConnection.lock.lock();
            r.e_2 wrapper = TabServiceConnection.session;
            if (wrapper != null) {
                try {
                    ((a.b_2) wrapper.b).d((a.a_2) wrapper.c, uri, null, null);
                } catch (RemoteException unused) {
                }
            }
            TabServiceConnection.lock.unlock();
        }

        public final void bindSession() {
            TabServiceConnection.lock.lock();
            // A session is created at most once; when the attempt fails it stays null, so the next
            // call retries.
            if (TabServiceConnection.session == null) {
                r.c_2 client1 = TabServiceConnection.client;
                if (client1 != null) {
                    r.b_2 callback = new r.b_2(client1);
                    r.e_2 sessionObj = null;
                    try {
                        // a session is only kept when the service accepts the callback
                        if (client1.a.b(callback)) {
                            sessionObj = new r.e_2(client1.a, callback, client1.b);
                        }
                    } catch (RemoteException unused) {
                    }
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

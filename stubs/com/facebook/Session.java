/*
 * Stand-in for the Facebook SDK's Session (a sign-in service, not rebuilt here). Logging in
 * succeeds only for the account a test registered in GraphStore; state changes reach the
 * callbacks on the main thread after the call.
 */
package com.facebook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session activeSession;
    /** The login that a later start reopens without asking, as the SDK's token cache does. */
    static boolean tokenCached;

    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private SessionState state = SessionState.CREATED;

    public static Session getActiveSession() {
        return activeSession;
    }

    /**
     * Makes a new active session; it opens at once from the cache, or with allowLoginUI by
     * logging in.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session();
        session.addCallback(callback);
        // The session is always made active and returned here, whereas the SDK returns null when
        // there is no cached token and no login UI.
        activeSession = session;
        if (tokenCached || allowLoginUI) session.open();
        return session;
    }

    public void addCallback(StatusCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    /** Logs in with the registered account; with none, the login fails. */
    public void open() {
        tokenCached = GraphStore.accountId != null;
        if (tokenCached) setState(SessionState.OPENED, null);
        else setState(SessionState.CLOSED_LOGIN_FAILED, new Exception("no account to log in with"));
    }

    public void closeAndClearTokenInformation() {
        tokenCached = false;
        setState(SessionState.CLOSED, null);
    }

    private void setState(final SessionState newState, final Exception exception) {
        state = newState;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
                    callback.call(Session.this, newState, exception);
                }
            }
        });
    }
}

// Stand-in for the Facebook Android SDK 3.x (not served by any registry): only what the project calls.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** openActiveSession() opens at once (no login screen) and calls back on the main looper. */
public class Session
{
    public interface StatusCallback
    {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session activeSession;
    private boolean opened;

    public static Session openActiveSession(Activity activity, boolean allowLoginUI, final StatusCallback callback)
    {
        final Session session = new Session();
        activeSession = session;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            session.opened = true;
            if (callback != null)
            {
                callback.call(session, SessionState.OPENED, null);
            }
        });
        return session;
    }

    public static Session getActiveSession()
    {
        return activeSession;
    }

    public boolean isOpened()
    {
        return opened;
    }

    /** No login screen runs here, so no result is ever handled. */
    public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data)
    {
        return false;
    }
}

// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.common.api;

/** The connection to the games service; the sign-in helper owns it and connects it. */
public class GoogleApiClient
{
    private volatile boolean connected;

    public void connect()
    {
        connected = true;
    }

    public boolean isConnected()
    {
        return connected;
    }
}

// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener
{
    void onRealTimeMessageReceived(RealTimeMessage message);
}

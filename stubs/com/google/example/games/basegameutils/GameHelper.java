// Stand-in for Google's BaseGameUtils sign-in helper (not served by any registry): only what the project calls.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs in only when the user asks: beginUserInitiatedSignIn() connects on the next turn of the
 * main looper and then calls onSignInSucceeded(); isConnecting() is true in between.
 */
public class GameHelper
{
    public interface GameHelperListener
    {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GoogleApiClient apiClient = new GoogleApiClient();
    private GameHelperListener listener;
    private boolean connecting;

    public GameHelper(Activity activity)
    {
    }

    public void setup(GameHelperListener listener)
    {
        this.listener = listener;
    }

    public GoogleApiClient getApiClient()
    {
        return apiClient;
    }

    public boolean isSignedIn()
    {
        return apiClient.isConnected();
    }

    public boolean isConnecting()
    {
        return connecting;
    }

    public void beginUserInitiatedSignIn()
    {
        if (connecting)
        {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            apiClient.connect();
            connecting = false;
            if (listener != null)
            {
                listener.onSignInSucceeded();
            }
        });
    }

    /** No sign-in screen is shown here, so there is no result to take. */
    public void onActivityResult(int requestCode, int responseCode, Intent data)
    {
    }
}

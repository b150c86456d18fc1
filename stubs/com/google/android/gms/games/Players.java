// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The signed-in player is a setting of this device: system properties "gms.player.name" and
 * "gms.player.id" (defaults "Player" and "player-1"). Two devices need two different ids.
 */
public class Players
{
    public Player getCurrentPlayer(GoogleApiClient client)
    {
        return new Player(System.getProperty("gms.player.name", "Player"));
    }

    public String getCurrentPlayerId(GoogleApiClient client)
    {
        return System.getProperty("gms.player.id", "player-1");
    }
}

// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

public class Games
{
    public static final Players Players = new Players();
    public static final Achievements Achievements = new Achievements();
    public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();
}

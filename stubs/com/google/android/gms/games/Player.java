// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.games;

public class Player
{
    private final String displayName;

    public Player(String displayName)
    {
        this.displayName = displayName;
    }

    public String getDisplayName()
    {
        return displayName;
    }
}

// Stand-in for Google Play games services (not served by any registry): only what the project calls.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the ids of the unlocked achievements (read them with Games.Achievements.getUnlocked()). */
public class Achievements
{
    private final Set<String> unlocked = Collections.synchronizedSet(new LinkedHashSet<String>());

    public void unlock(GoogleApiClient client, String id)
    {
        unlocked.add(id);
    }

    public Set<String> getUnlocked()
    {
        return unlocked;
    }
}

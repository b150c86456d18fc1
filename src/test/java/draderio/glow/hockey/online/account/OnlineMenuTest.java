/*
 * Checks the online button in both sign-in states. Signed out, a tap signs in and shows no panel.
 * Signed in, a tap writes this device's stats as one MongoDB document keyed by the device id, and
 * the panel shows the rank sprite, win and loss counts, a welcome with the player name, the
 * leaderboard button and the search text. A later visit updates that document in place and leaves
 * the other player's document as it was.
 */
package draderio.glow.hockey.online.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.R;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Online signs in when signed out; signed in, it stores the stats in MongoDB and shows the panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OnlineMenuTest
{
    @Test
    public void onlineStoresTheStatsAndShowsThePanel()
    {
        Device.database(Device.freePort());
        Users.store("device-b", "Ben", "normal", 12, 3);
        System.setProperty("gms.player.name", "Anna");
        System.setProperty("gms.player.id", "anna-1");
        Device device = new Device("device-a");
        device.run(2.1);

        device.tap("button mTextureRegion_online");
        // Half a second is enough for the sign-in, and the panel must still be absent.
        device.run(0.5);
        assertTrue(device.game.mHelper.isSignedIn());
        assertFalse(device.show().contains("mLeaderboard"));
        device.back();

        // Two wins and one loss here are what the panel and the stored document must show.
        GameStats_Manager.InkrementsWin();
        GameStats_Manager.InkrementsWin();
        GameStats_Manager.InkrementsLose();
        device.tap("button mTextureRegion_online");
        device.run(1.5);
        String screen = device.show();
        for (String shown : new String[] {"sprite rang_low", "text \"Wins: 2\"", "text \"Loses: 1\"",
                "text \"" + device.game.getString(R.string.mWillkomenOnline) + " Anna\"", "button mLeaderboard",
                "text \"" + device.game.getString(R.string.mSuche) + "\""})
        {
            assertTrue(shown + " in\n" + screen, screen.contains(shown));
        }
        DBObject stored = Users.collection().findOne(new BasicDBObject("_id", "device-a"));
        // The whole document must match exactly. The goal counts stay 0 because no match was
        // played.
        assertEquals(new BasicDBObject("_id", "device-a").append("userid", "device-a").append("nickname", "Anna")
                .append("playerid", "anna-1").append("Rang", "low").append("GAMES_WIN", 2).append("GAMES_LOSE", 1)
                .append("TORE_GESCHOSSEN", 0).append("TORE_BEKOMMEN", 0), stored);

        device.back();
        GameStats_Manager.InkrementsWin();
        device.tap("button mTextureRegion_online");
        device.run(1.5);
        // The third win replaces the count in the same document, so the count of documents below
        // stays at two.
        assertEquals(3, Users.collection().findOne(new BasicDBObject("_id", "device-a")).get("GAMES_WIN"));
        assertEquals(12, Users.collection().findOne(new BasicDBObject("_id", "device-b")).get("GAMES_WIN"));
        assertEquals(2, Users.collection().count());
    }
}

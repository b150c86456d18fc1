/*
 * Checks the rank rule step by step. Wins are raised to each count in the table, and the online
 * panel is opened to apply the rule. After each step, the local rank, the unlocked achievements in
 * order, the rank sprite and the stored rank must all agree. Each row holds the win count, the
 * rank expected there, and the achievement that step adds, or null.
 */
package draderio.glow.hockey.online.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.Games;
import com.mongodb.BasicDBObject;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Manager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rank rule of the online menu: a new rank at 10, 50, 100 and 200 wins with its achievement, one more at 300. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RankTest
{
    @Test
    public void rankRisesAtItsThresholdsWithItsAchievement()
    {
        Device.database(Device.freePort());
        Device device = new Device("device-a");
        device.run(2.1);
        // Signed in, each tap on online opens the panel, which applies the rule and stores the
        // rank.
        device.tap("mTextureRegion_GooglePlus");
        Object[][] steps = {{9, "low", null}, {10, "normal", "NORMAL"}, {49, "normal", null}, {50, "high", "HIGH"},
                {99, "high", null}, {100, "master", "MASTER"}, {199, "master", null}, {200, "champion", "CHAMPION"},
                {299, "champion", null}, {300, "champion", "300_WINS"}};
        List<String> achievements = new ArrayList<>();
        for (Object[] step : steps)
        {
            // Wins only ever rise, so the counts build on the previous step; for example, going
            // from 9 to 10 takes one increment.
            while (GameStats_Manager.myStats.GAMES_WINS < (Integer) step[0])
            {
                GameStats_Manager.InkrementsWin();
            }
            device.tap("button mTextureRegion_online");
            device.run(1.5);
            if (step[2] != null)
            {
                // The expected list grows step by step, so getUnlocked must return every earlier
                // achievement plus this one, in unlock order.
                achievements.add("ACHIEVEMENT_ID_" + step[2]);
            }
            String at = step[0] + " wins";
            assertEquals(at, step[1], GameStats_Manager.myStats.Rang);
            assertEquals(at, achievements, new ArrayList<>(Games.Achievements.getUnlocked()));
            assertTrue(at, device.show().contains("sprite rang_" + step[1]));
            assertEquals(at, step[1], Users.collection().findOne(new BasicDBObject("_id", "device-a")).get("Rang"));
            // Back returns to the menu, so the next step's tap on online opens the panel again.
            device.back();
        }
    }
}

package draderio.glow.hockey.online.account;

import static org.junit.Assert.assertEquals;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Manager;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first start creates the local stats, wins and losses are counted, the next start reloads them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LocalStatsTest
{
    @Test
    public void statsAreCreatedCountedAndReloaded()
    {
        Device device = new Device("device-a");
        device.run(2.1);
        assertEquals("device-a low 0 0", line(GameStats_Manager.myStats));

        GameStats_Manager.InkrementsWin();
        GameStats_Manager.InkrementsWin();
        // the game started again reads the stats from the same preferences
        new Device("device-a").run(2.1);
        assertEquals("device-a low 2 0", line(GameStats_Manager.myStats));
        GameStats_Manager.InkrementsLose();
        GameStats_Manager.InitAMLib(device.game);
        assertEquals("device-a low 2 1", line(GameStats_Manager.myStats));
    }

    private static String line(GameStats_Shared s)
    {
        return s.userid + " " + s.Rang + " " + s.GAMES_WINS + " " + s.GAMES_LOSE;
    }
}

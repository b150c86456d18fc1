package draderio.glow.hockey.online.account;

import static org.junit.Assert.assertEquals;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Manager;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stats XML round trip: every field, with characters XML escapes and ones beyond ASCII, comes back on reload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StatsXmlTest
{
    @Test
    public void everyFieldSurvivesTheReload()
    {
        Device.database(Device.freePort());
        System.setProperty("gms.player.name", "Jörg & <Ann> \"Ω\"");
        System.setProperty("gms.player.id", "p'1");
        Device device = new Device("device-a");
        device.run(2.1);
        device.tap("mTextureRegion_GooglePlus");
        device.tap("button mTextureRegion_online");
        device.run(1.5);
        // a match adds its goals to the fields, and its end stores them with the result
        GameStats_Manager.myStats.TORE_GESCHOSSEN += 7;
        GameStats_Manager.myStats.TORE_BEKOMMEN += 3;
        GameStats_Manager.InkrementsWin();
        String before = line(GameStats_Manager.myStats);
        assertEquals("device-a|Jörg & <Ann> \"Ω\"|p'1|low|1|0|7|3", before);

        GameStats_Manager.InitAMLib(device.game);
        assertEquals(before, line(GameStats_Manager.myStats));
    }

    private static String line(GameStats_Shared s)
    {
        return String.join("|", s.userid, s.nickname, s.playerid, s.Rang, "" + s.GAMES_WINS, "" + s.GAMES_LOSE, "" + s.TORE_GESCHOSSEN, "" + s.TORE_BEKOMMEN);
    }
}

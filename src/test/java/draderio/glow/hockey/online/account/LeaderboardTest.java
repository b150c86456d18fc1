/*
 * Checks the leaderboard against a fresh database. Two players are stored directly. This device
 * gets one win and one loss, signs in, and is stored when the online panel opens. The leaderboard
 * activity then lists all three by win percentage with their rank icons and shows place 2. With an
 * unreachable host it still opens, with no rows and place 0.
 */
package draderio.glow.hockey.online.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.R;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Manager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The leaderboard lists every stored player by win percentage, and this device's place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LeaderboardTest
{
    @Test
    public void leaderboardSortsAllPlayersByPercentageAndShowsThePlace()
    {
        // Nothing listens on a free port, so database() starts a new server there and the
        // collection begins empty.
        Device.database(Device.freePort());
        Users.store("device-c", "Cleo", "low", 0, 0);
        Users.store("device-b", "Ben", "normal", 12, 4);
        System.setProperty("gms.player.name", "Anna");
        Device device = new Device("device-a");
        device.run(2.1);
        GameStats_Manager.InkrementsWin();
        // One win and one loss give 50 %. That lies between 12 wins to 4 losses (75 %) and 0 to 0
        // (shown as 0.0 %), so this device is expected second.
        GameStats_Manager.InkrementsLose();
        // Signing in first makes the online button open the panel, which stores this device's
        // stats, instead of starting a sign-in.
        device.tap("mTextureRegion_GooglePlus");
        device.tap("button mTextureRegion_online");
        device.run(1.5);

        device.tap("button mLeaderboard");
        // The button starts an activity; open() builds it from the recorded intent so it can be
        // inspected.
        device.open();
        device.run(0.5);
        assertTrue(device.show(), device.show().contains("text \"" + device.top.getString(R.string.mPlatz) + " 2\""));
        ListView list = Device.find(device.top.getWindow().getDecorView(), ListView.class);
        List<String> rows = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(Device.texts(row));
            // getCreatedFromResId gives the drawable resource that each row's icon was made from.
            icons.add(shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(Arrays.asList(" 1.  Ben 75.0 % W: 12 L: 4", " 2.  Anna 50.0 % W: 1 L: 1", " 3.  Cleo 0.0 % W: 0 L: 0"), rows);
        // Icons follow each player's stored rank: "normal" for the first player and "low" for the
        // other two, this device included.
        assertEquals(Arrays.asList(R.drawable.normal, R.drawable.low, R.drawable.low), icons);

        // with the database out of reach the leaderboard still opens: no rows, place 0
        device.back();
        // Hosts under the reserved .invalid domain never resolve, so the next database access
        // fails.
        System.setProperty("mongo.host", "db.invalid");
        device.tap("button mLeaderboard");
        device.open();
        device.run(0.5);
        assertTrue(device.show(), device.show().contains("text \"" + device.top.getString(R.string.mPlatz) + " 0\""));
        assertEquals(0, Device.find(device.top.getWindow().getDecorView(), ListView.class).getAdapter().getCount());
    }
}

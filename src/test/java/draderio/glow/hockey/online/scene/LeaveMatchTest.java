package draderio.glow.hockey.online.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.GameActivity;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Manager;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Role 1 by participant id, and the ways out of a match: the opponent leaves, this device quits, a search is left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LeaveMatchTest
{
    @Test
    public void opponentLeavesThenThisDeviceQuitsThenLeavesASearch() throws Exception
    {
        Device.database(Device.freePort());
        RoomPeer peer = new RoomPeer(Device.freePort());
        Device device = new Device("device-a");
        device.run(2.1);
        // "p_player-1" sorts after the other's "p_aa": this device is role 1 and drives the blue paddle.
        ClientScene_new scene = peer.match(device, "p_aa");
        assertEquals(1, GameActivity.Instance.mPeerManager.Player);
        assertTrue(device.show().contains("text \"You\" at (750, 290)"));
        device.drag(750, 240, 600, 300, 0.5);
        assertEquals(600, scene.player2.getX(), 20);

        peer.close();
        RoomPeer.await(device, () -> GameActivity.Instance.mPeerManager.mVerbLost);
        device.run(0.1);
        assertTrue(device.show().contains("text \"Dein Gegner hat das Spiel verlassen.\""));
        device.tap("mTextureRegion_backtoMenu");
        device.run(0.5);
        assertEquals(1, GameStats_Manager.myStats.GAMES_WINS);

        peer = new RoomPeer(Device.freePort());
        device.tap("text \"Suche\"");
        device.run(0.5);
        peer.join(device, "p_zed");
        device.run(9.2);
        device.back();
        assertTrue(device.show().contains("text \"Pause\""));
        device.tap("mTextureRegion_backtoMenu");
        assertTrue("the quitting device stays in the room", peer.left());

        int port = Device.freePort();
        System.setProperty("gms.room.port", "" + port);
        device.run(0.5);
        device.tap("text \"Suche\"");
        device.run(0.5);
        RoomPeer.await(device, () -> GameActivity.Instance.mPeerManager.mRoomId != null);
        device.tap("mTextureRegion_backtoMenu");
        assertNull("the search goes on after leaving it", waitingDevice(port));
        assertEquals(1, GameStats_Manager.myStats.GAMES_WINS + GameStats_Manager.myStats.GAMES_LOSE);
    }

    /** The id a device waiting in a room on the port greets a newcomer with, or null if none waits. */
    private static String waitingDevice(int port) throws InterruptedException
    {
        for (int i = 0; i < 100; i++)
        {
            try (Socket newcomer = new Socket("127.0.0.1", port))
            {
                newcomer.setSoTimeout(5000);
                return new DataInputStream(newcomer.getInputStream()).readUTF();
            }
            catch (ConnectException e)
            {
                return null;
            }
            catch (IOException e)
            {
                // the room's socket was closing just then: ask again
                Thread.sleep(20);
            }
        }
        return null;
    }
}

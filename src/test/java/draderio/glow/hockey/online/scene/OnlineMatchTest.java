package draderio.glow.hockey.online.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.GameActivity;
import draderio.glow.hockey.online.googlemultiplayer.GameStats_Manager;
import draderio.glow.hockey.online.serverwifi.MessageArt;

import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OnlineMatchTest
{
    @Test
    public void matchWithAnotherDeviceUntilSevenGoals() throws Exception
    {
        Device.database(Device.freePort());
        // The other device's player, as its online panel stored him.
        MongoClient mongo = new MongoClient(System.getProperty("mongo.host"));
        mongo.getDB("airhockey_on").getCollection("gamerstat_really_new_9").insert(new BasicDBObject("_id", "device-b")
                .append("nickname", "Ben").append("Rang", "normal").append("GAMES_WIN", 12).append("GAMES_LOSE", 3)
                .append("TORE_GESCHOSSEN", 40).append("TORE_BEKOMMEN", 30));
        mongo.close();
        RoomPeer peer = new RoomPeer(Device.freePort());
        Device device = new Device("device-a");
        device.run(2.1);
        RoomPeer.search(device);
        ClientScene_new scene = (ClientScene_new) device.scene();
        assertTrue(device.show().contains("Suche passenden Gegner..."));

        // The room forms; "p_player-1" sorts before the other's "p_zed", so this device is role 0 (red paddle).
        peer.join(device, "p_zed");
        device.run(0.1);
        assertEquals("device-a", peer.receive(RoomPeer.NAME).readUTF());
        assertEquals(0, GameActivity.Instance.mPeerManager.Player);
        // The other's id comes as a message; the panel shows his stored stats during the countdown.
        peer.send(RoomPeer.NAME, "device-b");
        RoomPeer.settle(device, scene.client_worker, () -> device.show().contains("Wins:12"));
        device.run(1.05);
        String screen = device.show();
        assertTrue(screen, screen.contains("text \"Ben\"") && screen.contains("Loses:3") && screen.contains("sprite rang_normal")
                && screen.contains("Starts in 8"));
        device.run(8);
        assertFalse(device.show().contains("Starts in"));

        // This device drives its paddle, and its position goes out in the coordinate packets.
        device.drag(50, 240, 200, 300, 0.5);
        device.run(1);
        float x = scene.player.getX();
        float y = scene.player.getY();
        assertTrue(x > 190 && y > 290);
        for (int i = 0; !paddle(peer, x, y); i++)
        {
            assertTrue("the paddle's position never reached the other device", i < 2000);
        }

        // The other device's paddle position moves the opponent paddle here.
        for (int i = 0; i < 3; i++)
        {
            peer.coordinates(null, 0, 0, 0, 0, 600, 120, 0, 0, 400, 240, 0, 0);
        }
        RoomPeer.settle(device, scene.client_worker, () -> scene.client_worker.lastSequenzNumber == 3);
        device.run(1);
        assertEquals(600, scene.player2.getX(), 2);
        assertEquals(120, scene.player2.getY(), 2);

        // The puck lies in the other's net, here as there: this device takes it from the other's packets.
        scene.bodyPuck.setTransform(790 / 32f, 240 / 32f, 0);
        device.run(0.1);
        peer.coordinates(null, 0, 0, 0, 0, 600, 120, 0, 0, 790, 240, 0, 0);
        RoomPeer.settle(device, scene.client_worker, () -> scene.client_worker.lastSequenzNumber == 4);
        assertFalse(scene.client_worker.SimulationPhyics);

        // The other device concedes seven goals and reports each in a ping packet after one without a goal.
        for (int goal = 1; goal <= 7; goal++)
        {
            float puck = goal == 1 ? 790 : 400;
            peer.coordinates(0, 0, 0, 0, 0, 600, 120, 0, 0, puck, 240, 0, 0);
            peer.coordinates(MessageArt.MESSAGE_TOR_PLAYER1, 0, 0, 0, 0, 600, 120, 0, 0, puck, 240, 0, 0);
            final int goals = goal;
            RoomPeer.settle(device, scene.client_worker, () -> scene.player1Punkte == goals);
            if (goal == 1)
            {
                device.run(0.1);
                screen = device.show();
                assertTrue(screen, screen.contains("text \"GOAL PLAYER 1!\"") && screen.contains("text \"1\" at (100, 50)"));
                // The other device shows its puck in its net until its banner ends; here the puck waits at its reset
                // point (448, 256) and goes on from there, so the other, taking it from here, finds no second goal.
                peer.coordinates(null, 0, 0, 0, 0, 600, 120, 0, 0, 790, 240, 0, 0);
                RoomPeer.settle(device, scene.client_worker, () -> scene.client_worker.lastSequenzNumber == 7);
                device.run(1.5);
                assertEquals(448, scene.spPuck.getX(), 1);
                assertEquals(256, scene.spPuck.getY(), 1);
                assertTrue(scene.bodyPuck.isActive());
            }
        }
        // Seven goals end the game; this device (player 1) wins, which goes into its stored stats.
        device.run(0.1);
        screen = device.show();
        assertTrue(screen, screen.contains("text \"Player1 gewinnt\"") && screen.contains("text \"Ben\""));
        assertEquals(1, GameStats_Manager.myStats.GAMES_WINS);
        assertEquals(0, GameStats_Manager.myStats.GAMES_LOSE);
    }

    /** Reads the next coordinate packet and tells whether its first paddle is at x, y. */
    private static boolean paddle(RoomPeer peer, float x, float y) throws Exception
    {
        DataInputStream packet = peer.receive(RoomPeer.KOORDINATEN);
        packet.readInt();
        if (packet.readInt() == 1)
        {
            packet.readDouble();
            packet.readUTF();
            packet.readInt();
        }
        return Math.abs(packet.readFloat() - x) < 1 && Math.abs(packet.readFloat() - y) < 1;
    }
}

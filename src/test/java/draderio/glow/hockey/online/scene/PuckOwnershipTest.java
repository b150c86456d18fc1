package draderio.glow.hockey.online.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.serverwifi.MessageArt;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Role 0 owns the puck while it is on its side of the line between the paddles, scores goals in
 * its own net and reports them in its coordinate packets, which its reader reads aligned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PuckOwnershipTest
{
    @Test
    public void ownerSimulatesThePuckAndReportsTheGoalItConcedes() throws Exception
    {
        Device.database(Device.freePort());
        RoomPeer peer = new RoomPeer(Device.freePort());
        Device device = new Device("device-a");
        device.run(2.1);
        ClientScene_new scene = peer.match(device, "p_zed");

        // Puck on the other's side: its positions are applied here.
        for (int i = 0; i < 3; i++)
        {
            peer.coordinates(null, 0, 0, 0, 0, 700, 250, 0, 0, 600, 300, 0, 0);
        }
        RoomPeer.settle(device, scene.client_worker, () -> scene.client_worker.lastSequenzNumber == 3);
        device.run(0.5);
        assertEquals(600, scene.spPuck.getX(), 1);
        assertEquals(300, scene.spPuck.getY(), 1);

        // Puck sent onto this side: this device takes it over and simulates it into its own goal.
        peer.coordinates(null, 0, 0, 0, 0, 700, 250, 0, 0, 150, 155, 0, 0);
        RoomPeer.settle(device, scene.client_worker, () -> scene.client_worker.lastSequenzNumber == 4);
        device.run(0.1);
        peer.coordinates(null, 0, 0, 0, 0, 700, 250, 0, 0, 150, 155, -10, 0);
        peer.coordinates(null, 0, 0, 0, 0, 700, 250, 0, 0, 600, 300, 0, 0);
        RoomPeer.settle(device, scene.client_worker, () -> scene.client_worker.lastSequenzNumber == 6);
        device.run(1);
        assertEquals(1, scene.player2Punkte);

        // The other's paddle moves past the puck (reset at 352, 256): ownership goes back.
        device.run(1.5);
        peer.coordinates(null, 0, 0, 0, 0, 460, 256, 0, 0, 600, 300, 0, 0);
        RoomPeer.settle(device, scene.client_worker, () -> scene.client_worker.lastSequenzNumber == 7);
        device.run(0.5);
        assertEquals(352, scene.spPuck.getX(), 1);
        peer.coordinates(null, 0, 0, 0, 0, 460, 256, 0, 0, 600, 300, 0, 0);
        peer.coordinates(null, 0, 0, 0, 0, 460, 256, 0, 0, 600, 300, 0, 0);
        RoomPeer.settle(device, scene.client_worker, () -> scene.client_worker.lastSequenzNumber == 9);
        device.run(0.1);
        assertEquals(600, scene.spPuck.getX(), 1);

        // The goal goes out in the next ping packet, and the game's reader reads that packet aligned.
        byte[] report = null;
        int goal = 0;
        for (int i = 0; goal == 0; i++)
        {
            report = peer.frame(RoomPeer.KOORDINATEN);
            DataInputStream packet = new DataInputStream(new ByteArrayInputStream(report));
            packet.skipBytes(12);
            if (packet.readInt() == 1)
            {
                packet.readDouble();
                packet.readUTF();
                goal = packet.readInt();
            }
            assertTrue("no goal reported", i < 2000);
        }
        assertEquals(MessageArt.MESSAGE_TOR_PLAYER2, goal);
        peer.send(report);
        RoomPeer.settle(device, scene.client_worker, () -> scene.client_worker.lastSequenzNumber > 9);
        assertEquals(50, scene.client_worker.neu[0].x, 1);
        assertEquals(240, scene.client_worker.neu[0].y, 1);
    }
}

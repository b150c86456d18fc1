package draderio.glow.hockey.online.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.googlemultiplayer.NetworkManager;
import draderio.glow.hockey.online.manager.SceneManager;
import draderio.glow.hockey.online.serverwifi.MessageArt;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "server" scene, loaded from the menu by name, acts on the other device's messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ServerSceneTest
{
    private Device device;

    @Test
    public void serverSceneTakesTheOtherDevicesMessages() throws Exception
    {
        device = new Device("device-a");
        device.run(2.1);
        SceneManager.getInstance().loadGameScene(device.game.getEngine(), "server");
        device.run(0.3);
        ServerScene scene = (ServerScene) device.scene();
        assertTrue(device.show().contains("text \"Play\""));

        // The other device grabs its (red) paddle at the centre, drags it to (200, 300) and lets go.
        receive(() -> scene.boolmMouseJoint, MessageArt.MESSAGE_MOUSEJOINTERSTELLEN, 71.5f, 71.5f);
        device.run(0.1);
        receive(() -> scene.mjActive.getTarget().x == 200 / 32f, MessageArt.MESSAGE_BEWEGUNG, 200f, 300f);
        device.run(1);
        assertEquals(200, scene.player.getX(), 2);
        assertEquals(300, scene.player.getY(), 2);
        receive(() -> !scene.boolmMouseJoint, MessageArt.MESSAGE_MOUSEJOINTENTFERNEN);
        device.run(0.1);
        assertNull(scene.mjActive);

        receive(() -> scene.onPause, MessageArt.MESSAGE_PLAYER_PAUSE);
        assertTrue(device.show().contains("text \"Player paused game\""));
        receive(() -> !scene.onPause, MessageArt.MESSAGE_PLAYER_PAUSE_END);
        assertFalse(device.show().contains("Player paused game"));

        receive(() -> !ServerScene.connectedClient, MessageArt.MESSAGE_PLAYER2_QUIT);
        assertTrue(device.show().contains("text \"Player 2 left game\""));
        receive(() -> ServerScene.connectedClient, MessageArt.MESSAGE_START);

        // Back in the menu the scene's network thread has ended; packets that nobody takes any more
        // fill the queue, and those on top of a full queue are dropped.
        device.tap("mTextureRegion_backtoMenu");
        device.run(0.3);
        ServerScene.client.join(2000);
        assertFalse(ServerScene.client.isAlive());
        for (int i = 0; i <= 2500; i++)
        {
            NetworkManager.getInstance().receivePakets(new RealTimeMessage("p_zed", new byte[0]));
        }
    }

    /** Hands the other device's message to the NetworkManager and waits until the scene's thread has acted on it. */
    private void receive(BooleanSupplier done, int type, float... values) throws IOException, InterruptedException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        data.writeInt(MessageArt.MESSAGE_PROTKOLLID);
        data.writeInt(type);
        for (float value : values)
        {
            data.writeFloat(value);
        }
        NetworkManager.getInstance().receivePakets(new RealTimeMessage("p_zed", bytes.toByteArray()));
        RoomPeer.settle(device, ServerScene.client, done);
    }
}

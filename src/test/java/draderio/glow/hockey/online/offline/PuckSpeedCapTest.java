/*
 * Loads each of the four offline scenes in turn on one device. It puts the puck at the field
 * centre, (12.5, 7.5) m, which is (400, 240) px, and sets a vertical velocity. It then runs one
 * 1/60 s step and reads the velocity back.
 */
package draderio.glow.hockey.online.offline;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.physics.box2d.Body;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each offline game caps the puck at 50 m/s, keeping its direction, and leaves a slower puck alone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PuckSpeedCapTest
{
    @Test
    public void puckFasterThan50IsCappedSlowerIsLeftAlone()
    {
        Device device = new Device("device-a");
        device.run(2.1);
        for (String game : new String[] {"singleeasy", "singlemiddle", "singlehard", "localplay"})
        {
            SceneManager.getInstance().loadGameScene(device.game.getEngine(), game);
            device.run(0.2);
            Body puck = Match.body(device.scene(), "puck");

            puck.setTransform(12.5f, 7.5f, 0);
            // At 100 m/s, one step moves the puck about 1.7 m, less than the 7.5 m to a wall, so
            // only the cap can change the speed. The 0.001 tolerance requires exactly 50.
            puck.setLinearVelocity(0, 100);
            device.run(1 / 60.0);
            assertEquals(game, 0, puck.getLinearVelocity().x, 0.001);
            assertEquals(game, 50, puck.getLinearVelocity().y, 0.001);

            puck.setTransform(12.5f, 7.5f, 0);
            // The magnitude 30 is under the cap, so the velocity must come back unchanged,
            // including its negative sign.
            puck.setLinearVelocity(0, -30);
            device.run(1 / 60.0);
            assertEquals(game, 0, puck.getLinearVelocity().x, 0.001);
            assertEquals(game, -30, puck.getLinearVelocity().y, 0.001);
        }
    }
}

package draderio.glow.hockey.online.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The AI paddle (red) keeps home while the puck is not on its half, and goes for it there, faster on each level. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AiTargetingTest
{
    @Test
    public void aiGoesHomeUnlessThePuckIsOnItsHalfThenGoesForItFasterOnHarderLevels()
    {
        Device device = new Device("device-a");
        device.run(2.1);
        float slower = 0;
        for (String level : new String[] {"singleeasy", "singlemiddle", "singlehard"})
        {
            SceneManager.getInstance().loadGameScene(device.game.getEngine(), level);
            device.run(0.2);
            Scene game = device.scene();

            // the puck lies on the centre line, not on the AI's half: the AI goes from its start to its home (2, 7) m
            device.run(1.5);
            assertTrue(level, Match.at(game, "player1").dst(64, 224) < 10);

            // the puck lies still on the AI's half, 190 px away: the AI heads straight for it
            Match.body(game, "puck").setTransform(240 / 32f, 300 / 32f, 0);
            Vector2 from = Match.at(game, "player1");
            device.run(0.3);
            Vector2 moved = Match.at(game, "player1").sub(from);
            Vector2 towards = new Vector2(240, 300).sub(from).nor();
            assertTrue(level, moved.dot(towards) > 0.99f * moved.len());
            assertTrue(level, moved.len() > slower + 10);
            slower = moved.len();

            // the puck lies still behind the AI, which is out in its half: the AI heads for the one marker 150 px behind the puck
            Match.body(game, "player1").setTransform(330 / 32f, 200 / 32f, 0);
            Match.body(game, "puck").setTransform(200 / 32f, 90 / 32f, 0);
            device.run(0.05);
            from = Match.at(game, "player1");
            device.run(0.1);
            moved = Match.at(game, "player1").sub(from);
            IEntity puck = (IEntity) Match.field(game, "spPuck");
            towards = new Vector2(200 - puck.getWidth() / 2 - 150, 90).sub(from).nor();
            assertTrue(level, moved.len() > 5 && moved.dot(towards) > 0.95f * moved.len());
            assertEquals(level, 1, puck.getChildCount());
        }

        // a puck caught above the easy AI in its upper left corner, where the marker would lie outside the field, is freed
        SceneManager.getInstance().loadGameScene(device.game.getEngine(), "singleeasy");
        device.run(0.2);
        Scene corner = device.scene();
        device.run(1.5);
        Match.body(corner, "player1").setTransform(45 / 32f, 316 / 32f, 0);
        Match.body(corner, "puck").setTransform(45 / 32f, 400 / 32f, 0);
        Match.body(corner, "puck").setLinearVelocity(0, 2);
        float out = 0;
        for (int i = 0; i < 50; i++)
        {
            device.run(0.1);
            out = Math.max(out, Match.at(corner, "puck").x);
        }
        assertTrue("the puck stays at " + Match.at(corner, "puck"), out > 150);
    }
}

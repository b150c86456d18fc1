package draderio.glow.hockey.online.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import draderio.glow.hockey.online.Device;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A game against one AI level, played from the menu: the jobs "play against the easy, middle, hard AI". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
abstract class AiGame
{
    private final String choice;
    private final Class<? extends Scene> type;

    AiGame(String choice, Class<? extends Scene> type)
    {
        this.choice = choice;
        this.type = type;
    }

    @Test
    public void playToGameOverThenRetryPauseAndMenu()
    {
        Device device = new Device("device-a");
        device.run(2.1);
        Match.choose(device, choice);
        Scene game = device.scene();
        assertEquals(type, game.getClass());

        // the blue paddle, dragged into the puck, sends it to the AI's half; the AI goes for it
        Vector2 ai = Match.at(game, "player1");
        device.drag(500, 240, 470, 240, 0.3);
        device.run(0.2);
        assertTrue(Match.at(game, "puck").x < 390);
        device.run(0.8);
        assertTrue(Match.at(game, "player1").x > ai.x + 30);

        // the AI's goal counts on the left and shows the banner; then the puck comes back to rest
        Match.shoot(device, 1);
        assertEquals("1:0", Match.score(device));
        assertTrue(device.show().contains("text \"GOAL PLAYER 1!\""));
        device.run(1.6);
        assertFalse(device.show().contains("GOAL PLAYER"));
        assertEquals(0, Match.body(game, "puck").getLinearVelocity().len(), 1);

        // the player's seventh goal opens game over; retry starts a new game
        Match.playToGameOver(device, 2);
        assertTrue(device.show().contains("text \"Player 2 won\""));
        Match.retryPauseAndMenu(device, game);
        assertTrue(device.show().contains("button mTextureRegion_play"));
    }
}

package draderio.glow.hockey.online.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.scene.LocalPlayScene;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Local 1-vs-1 (Offline, Lokal), both paddles by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LocalGameTest
{
    @Test
    public void bothPaddlesByTouchGoalsGameOverRetryPauseAndMenu()
    {
        Device device = new Device("device-a");
        device.run(2.1);
        Match.choose(device, "Lokal");
        Scene game = device.scene();
        assertEquals(LocalPlayScene.class, game.getClass());

        // the red paddle, dragged on the left half, hits the puck; the blue one follows a drag on the right half
        device.drag(200, 240, 330, 240, 0.3);
        assertEquals(330, Match.at(game, "player1").x, 25);
        assertTrue(Match.at(game, "puck").dst(400, 240) > 5);
        device.drag(500, 240, 650, 350, 0.3);
        assertEquals(650, Match.at(game, "player2").x, 25);
        assertEquals(350, Match.at(game, "player2").y, 25);

        // a drag of the red paddle that is lifted on the blue half lets the red paddle go
        Vector2 red = Match.at(game, "player1");
        device.drag(red.x, red.y, 500, 240, 0.3);
        device.run(0.1);
        assertNull(((LocalPlayScene) game).mjActive);

        // goals on both sides count for their scorer and show the banner; the seventh opens game over
        Match.shoot(device, 1);
        assertEquals("1:0", Match.score(device));
        assertTrue(device.show().contains("text \"GOAL PLAYER 1!\""));
        device.run(1.6);
        Match.playToGameOver(device, 2);
        assertEquals("1:7", Match.score(device));
        assertTrue(device.show().contains("text \"Player 2 won\""));
        Match.retryPauseAndMenu(device, game);
    }
}

/*
 * One device plays an easy game to game over through the Match helpers and goes back to the menu.
 * It then starts a local game, pauses it and goes back again, and finally starts a middle game. At
 * each step it checks the SceneManager singleton's current scene type, and checks that each new
 * game still answers input.
 */
package draderio.glow.hockey.online.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.manager.SceneManager;
import draderio.glow.hockey.online.scene.LocalPlayScene;
import draderio.glow.hockey.online.scene.singleMiddlePlayerScene;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Back to the menu from a game (game over or pause), and a new game after that. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BackToMenuTest
{
    @Test
    public void fromGameOverAndFromPauseToTheMenuThenNewGamesRun()
    {
        Device device = new Device("device-a");
        device.run(2.1);
        Match.choose(device, "Leicht");
        Match.playToGameOver(device, 1);
        assertTrue(device.show().contains("text \"Player 1 won\""));
        // The 0.3 s run lets the scene switch finish before the singleton's scene type is read.
        device.tap("mTextureRegion_backtoMenu");
        device.run(0.3);
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
        String menu = device.show();
        assertTrue(menu.contains("button mTextureRegion_play") && menu.contains("button mTextureRegion_online") && menu.contains("button mTextureRegion_ExitButton"));

        Match.choose(device, "Lokal");
        Scene local = device.scene();
        assertEquals(LocalPlayScene.class, local.getClass());
        device.drag(200, 240, 300, 300, 0.3);
        // A 25 px tolerance around the drag's end (300, 300) shows the local scene takes touch
        // even after an earlier game ended.
        assertTrue(Match.at(local, "player1").dst(300, 300) < 25);
        // In a running game, back opens the pause overlay, and its menu button is the way out
        // here.
        device.back();
        device.tap("mTextureRegion_backtoMenu");
        device.run(0.3);
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());

        Match.choose(device, "Mittel");
        Scene middle = device.scene();
        assertEquals(singleMiddlePlayerScene.class, middle.getClass());
        device.drag(500, 240, 470, 240, 0.3);
        device.run(0.2);
        // The puck starts near the centre line at x 400, so x below 390 means the blue paddle's
        // push moved the puck after two returns to the menu.
        assertTrue(Match.at(middle, "puck").x < 390);
    }
}

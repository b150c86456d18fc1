/*
 * Checks the offline choice. Tapping play replaces the menu with the AI difficulty and local
 * labels. Back restores the menu with play centred at (200, 150). Play followed by "Leicht" starts
 * the game scene.
 */
package draderio.glow.hockey.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import draderio.glow.hockey.online.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OfflineChoiceTest
{
    @Test
    public void offlineOpensTheChoiceAndBackClosesIt()
    {
        Device device = new Device("device-a");
        device.run(2.1);
        device.tap("button mTextureRegion_play");
        // The 1.2 s gives the choice time to appear before it is read.
        device.run(1.2);
        String choice = device.show();
        for (String label : new String[] {"VS Ai", "Leicht", "Mittel", "Schwer", "1vs1", "Lokal"})
        {
            assertTrue(label, choice.contains("text \"" + label + "\""));
        }
        // screen() lists every visible entity, so this asserts that play is hidden or detached,
        // not merely covered.
        assertFalse(choice.contains("button mTextureRegion_play"));

        device.back();
        String menu = device.show();
        assertFalse(menu.contains("Leicht"));
        // Positions are centres in scene coordinates, rounded to whole numbers by Entry.toString.
        assertTrue(menu.contains("button mTextureRegion_play at (200, 150)"));
        assertTrue(menu.contains("button mTextureRegion_online"));

        device.tap("button mTextureRegion_play");
        device.run(1.2);
        device.tap("text \"Leicht\"");
        device.run(1.0);
        assertEquals(SceneManager.SceneType.SCENE_GAME, SceneManager.getInstance().getCurrentSceneType());
    }
}

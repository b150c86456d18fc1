/*
 * Checks the start sequence. A new device first shows the splash scene; after 2.1 s of virtual
 * time the menu scene is current, and five buttons are on screen, found by the ResourcesManager
 * field names of their texture regions.
 */
package draderio.glow.hockey.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import draderio.glow.hockey.online.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest
{
    @Test
    public void splashThenMenuWithItsButtons()
    {
        Device device = new Device("device-a");
        assertEquals(SceneManager.SceneType.SCENE_SPLASH, SceneManager.getInstance().getCurrentSceneType());
        device.run(2.1);
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
        String screen = device.show();
        System.out.println(screen);
        for (String button : new String[] {"mTextureRegion_play", "mTextureRegion_online", "mTextureRegion_ExitButton", "mTextureRegion_FaceBook", "mTextureRegion_GooglePlus"})
        {
            // A disabled button still matches, because its "(disabled)" suffix comes after the
            // name.
            assertTrue(button, screen.contains("button " + button));
        }
    }
}

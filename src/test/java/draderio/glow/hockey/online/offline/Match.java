package draderio.glow.hockey.online.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import draderio.glow.hockey.online.Device;
import draderio.glow.hockey.online.manager.SceneManager;

import java.lang.reflect.Field;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

/** Steps the offline game tests share: a game chosen in the menu, the scene's bodies, the score, a shot at a goal. */
final class Match
{
    private Match()
    {
    }

    /** Taps Offline, waits for the choice to fade in, taps the choice and waits for its animation and the loading scene. */
    static void choose(Device device, String choice)
    {
        device.tap("mTextureRegion_play");
        device.run(1.2);
        device.tap(choice);
        device.run(1.0);
    }

    /** The scene's own field of that name. */
    static Object field(Scene scene, String name)
    {
        try
        {
            Field field = scene.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(scene);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** The body with the given user data ("puck", "player1" red, "player2" blue) in the scene's own physics world. */
    static Body body(Scene scene, String name)
    {
        Array<Body> bodies = new Array<Body>();
        ((PhysicsWorld) field(scene, "mPhysics")).getWorld().getBodies(bodies);
        for (Body body : bodies)
        {
            if (name.equals(body.getUserData()))
            {
                return body;
            }
        }
        throw new AssertionError("no body " + name);
    }

    /** Where the body is, in pixels. */
    static Vector2 at(Scene scene, String name)
    {
        return body(scene, name).getPosition().cpy().scl(32);
    }

    /** The scores on screen, left (player 1, red) and right (player 2, blue): "1:0". */
    static String score(Device device)
    {
        String left = "?";
        String right = "?";
        for (Device.Entry e : device.screen())
        {
            if (e.description.startsWith("text") && Math.abs(e.y - 50) < 1)
            {
                String text = e.description.substring(6, e.description.length() - 1);
                if (Math.abs(e.x - 100) < 1)
                {
                    left = text;
                }
                else if (Math.abs(e.x - 700) < 1)
                {
                    right = text;
                }
            }
        }
        return left + ":" + right;
    }

    /** Puts the puck on the goal line of the player's opponent, heading in, and lets 0.1 s pass. */
    static void shoot(Device device, int player)
    {
        Body puck = body(device.scene(), "puck");
        puck.setTransform(player == 1 ? 25 : 0, 7.5f, 0);
        puck.setLinearVelocity(player == 1 ? 10 : -10, 0);
        device.run(0.1);
    }

    /** Shoots for the player until the game over overlay opens, checking that it does not open before he has MessageArt.SPIEL_BIS goals. */
    static void playToGameOver(Device device, int player)
    {
        Scene scene = device.scene();
        for (int shot = 0; shot < 15 && !scene.hasChildScene(); shot++)
        {
            shoot(device, player);
            device.run(1.6);
            String[] score = score(device).split(":");
            if (Integer.parseInt(score[player - 1]) < 7 == scene.hasChildScene())
            {
                throw new AssertionError("score " + score(device) + " with game over " + scene.hasChildScene());
            }
        }
    }

    /** Back on game over leaves it as it is; retry starts a new game of the same kind; back pauses the moving puck until resume; back again and menu lead to the menu. */
    static void retryPauseAndMenu(Device device, Scene game)
    {
        device.back();
        assertFalse(device.show().contains("Game paused"));
        device.tap("mTextureRegion_reload");
        device.run(0.3);
        Scene again = device.scene();
        assertNotSame(game, again);
        assertEquals(game.getClass(), again.getClass());
        assertEquals("0:0", score(device));

        body(again, "puck").setLinearVelocity(0, -3);
        device.back();
        assertTrue(device.show().contains("text \"Game paused\""));
        Vector2 puck = at(again, "puck");
        device.run(0.5);
        assertEquals(puck, at(again, "puck"));
        device.tap("mTextureRegion_Play_start");
        assertFalse(again.hasChildScene());
        device.run(0.2);
        assertTrue(at(again, "puck").y < puck.y - 10);
        device.back();
        device.tap("mTextureRegion_backtoMenu");
        device.run(0.3);
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
    }
}

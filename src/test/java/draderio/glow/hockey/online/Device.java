/*
 * Runs one GameActivity inside Robolectric and gives tests a phone-like handle on it. Started
 * activities are kept in controllers in start order, top is the newest of them, and back() pops it
 * once it finishes. No time passes on its own: run() and idle() step the main looper, and tap,
 * drag and back call run() after their events. screen() turns the AndEngine entity tree into Entry
 * records, which tap(words) searches and show() prints together with toast, dialog and list texts.
 */
package draderio.glow.hockey.online;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import draderio.glow.hockey.online.manager.ResourcesManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MongoServerMain;

/**
 * One device as the tests and the launcher drive it: GameActivity built as Android builds it,
 * the main looper stepped in engine time, touches in the game's 800x480 coordinates (y up) sent
 * through the render view, and a print of what the screen holds.
 */
public class Device
{
    public final GameActivity game;
    /** The activity on top: the game, or an activity it started. */
    public Activity top;
    /**
     * The last element always belongs to top. back() destroys and removes it when that activity is
     * finishing, so the list never drops below the game's own controller.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * The android_id is written before the activity is built, because setup() runs onCreate and
     * the game reads the id while it starts.
     */
    public Device(String androidId)
    {
        Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), "android_id", androidId);
        game = start(Robolectric.buildActivity(GameActivity.class));
    }

    private <T extends Activity> T start(ActivityController<T> controller)
    {
        controllers.add(controller);
        // Robolectric's setup() drives create, start, postCreate, resume and visible, so the
        // activity is fully on screen when this returns.
        top = controller.setup().get();
        return controller.get();
    }

    /** Points the code's database host at a MongoDB on this machine, starting the stand-in if none listens. */
    public static void database(int port)
    {
        // The property is set whether or not a server is already running, so the code's database
        // host always follows the given port.
        System.setProperty("mongo.host", "localhost:" + port);
        // The socket only probes the port. A successful connect means something already listens
        // there, and the socket is closed at once.
        try (Socket s = new Socket("localhost", port))
        {
            return;
        }
        catch (IOException e)
        {
            MongoServerMain.start(port);
        }
    }

    public static int freePort()
    {
        // Port 0 asks the system for any free port. The socket is closed on return, so the port is
        // released for the caller to use.
        try (ServerSocket s = new ServerSocket(0))
        {
            return s.getLocalPort();
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** True: run() follows the wall clock, stepping the main looper about every 16 ms, as a phone would. */
    public boolean wallClock;

    /** Lets the given seconds of engine time pass on the main looper. */
    public void run(double seconds)
    {
        if (!wallClock)
        {
            // Virtual time: the Robolectric clock jumps ahead and every task due in that span runs
            // at once. The cast truncates, so 1/60 s becomes 16 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
            return;
        }
        long start = System.nanoTime();
        long done = 0;
        // done is the number of milliseconds already handed to the looper. The loop stops once it
        // reaches the request, which can overshoot by up to one pass.
        while (done < seconds * 1000)
        {
            try
            {
                Thread.sleep(16);
            }
            catch (InterruptedException e)
            {
                throw new IllegalStateException(e);
            }
            long now = (System.nanoTime() - start) / 1000000;
            // Each pass idles only for the time elapsed since the previous pass. For example, a
            // sleep that really took 18 ms moves the clock by 18 ms, so the looper clock tracks
            // real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - done));
            done = now;
        }
    }

    /** Runs what is due now, without moving the clock. */
    public void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Scene scene()
    {
        return game.getEngine().getScene();
    }

    public void tap(float x, float y)
    {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Each edge is followed by 50 ms so the engine processes it on an update before the next
        // event arrives.
        run(0.05);
        touch(MotionEvent.ACTION_UP, x, y);
        run(0.05);
    }

    /** A finger put down at the first point, moved in steps to the second, and lifted. */
    public void drag(float x1, float y1, float x2, float y2, double seconds)
    {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // Sixty moves per second, with at least one. For example, a 0.5 s drag from (100, 100) to
        // (400, 100) makes 30 moves of about 16 ms each, and move 15 lands at x = 250.
        int steps = Math.max(1, (int) (seconds * 60));
        for (int i = 1; i <= steps; i++)
        {
            run(seconds / steps);
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        run(0.05);
    }

    public void touch(int action, float x, float y)
    {
        // The render view is searched for afresh on every touch, so it is found again after the
        // window's views change.
        View view = find(game.getWindow().getDecorView(), RenderSurfaceView.class);
        // This scales from the 800-wide game space to the view's pixels. Before layout, when the
        // width is 0, x is passed on unscaled.
        float px = view.getWidth() > 0 ? x * view.getWidth() / 800f : x;
        // Game y grows upward and view y grows downward, so y is flipped. For example, in an
        // 800x480 view, game (730, 400) becomes pixel (730, 80).
        float py = view.getHeight() > 0 ? (480f - y) * view.getHeight() / 480f : 480f - y;
        long now = SystemClock.uptimeMillis();
        // The down time and event time are both set to now, and the meta state is 0. The event is
        // recycled once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps the centre of the first visible button, text or sprite whose description holds the words. */
    public void tap(String words)
    {
        // screen() lists the topmost entity first, so when several entities match, the one drawn
        // on top is tapped.
        for (Entry e : screen())
        {
            if (e.description.contains(words))
            {
                tap(e.x, e.y);
                return;
            }
        }
        // The failure message carries the full show() output, so the test log shows what the
        // screen held instead.
        throw new AssertionError("nothing on screen shows \"" + words + "\":\n" + show());
    }

    /** The back key, pressed and released, on the activity on top. */
    public void back()
    {
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The run lets the key events take effect before top is checked for finishing.
        run(0.05);
        // When the game itself is on top, nothing is torn down, even if it is finishing.
        if (top != game && top.isFinishing())
        {
            controllers.get(controllers.size() - 1).pause().stop().destroy();
            controllers.remove(controllers.size() - 1);
            top = game;
        }
    }

    /** Opens the activity that the app started last, as Android would. */
    public Activity open()
    {
        // This takes the newest recorded start intent off the shadow's queue, so each call opens
        // the next activity that was started.
        Intent intent = shadowOf(top).getNextStartedActivity();
        if (intent == null)
        {
            throw new AssertionError("no activity was started");
        }
        try
        {
            // The class named in the intent's component is loaded and built with that intent, so
            // the activity receives its extras. It then becomes top.
            return start(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent));
        }
        catch (ClassNotFoundException e)
        {
            throw new AssertionError(e);
        }
    }

    public static class Entry
    {
        public final String description;
        public final float x, y;

        Entry(String description, float x, float y)
        {
            this.description = description;
            this.x = x;
            this.y = y;
        }

        public String toString()
        {
            return String.format("%s at (%.0f, %.0f)", description, x, y);
        }
    }

    /** The visible entities of the scene on screen, child scenes last (on top), in scene coordinates. */
    public List<Entry> screen()
    {
        List<Entry> entries = new ArrayList<>();
        // Any activity other than the game must be an AndEngine BaseGameActivity here, because its
        // engine scene is read.
        Scene scene = top == game ? scene() : ((org.andengine.ui.activity.BaseGameActivity) top).getEngine().getScene();
        while (scene != null)
        {
            for (int i = 0; i < scene.getChildCount(); i++)
            {
                collect(scene.getChildByIndex(i), entries);
            }
            // The walk follows the chain of child scenes, so an open menu scene's entities come
            // after the entities of the scene beneath it.
            scene = scene.getChildScene();
        }
        List<Entry> topFirst = new ArrayList<>();
        // The collected order is reversed, so the entity drawn last, and therefore on top, comes
        // first. This also puts later children of one parent before earlier ones.
        for (int i = entries.size() - 1; i >= 0; i--)
        {
            topFirst.add(entries.get(i));
        }
        return topFirst;
    }

    private void collect(IEntity entity, List<Entry> entries)
    {
        // An invisible entity hides its whole subtree, so none of its children are listed either.
        if (!entity.isVisible())
        {
            return;
        }
        // The local centre is converted to scene coordinates, so parent offsets, rotation and
        // scale are included. The entity must be a concrete AndEngine Entity.
        float[] centre = ((org.andengine.entity.Entity) entity).convertLocalCoordinatesToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
        String description = null;
        if (entity instanceof Text)
        {
            description = "text \"" + ((Text) entity).getText() + "\"";
        }
        else if (entity instanceof ButtonSprite)
        {
            ButtonSprite button = (ButtonSprite) entity;
            description = "button " + regionName(button) + (button.isEnabled() ? "" : " (disabled)");
        }
        else if (entity instanceof Sprite)
        {
            description = "sprite " + regionName((Sprite) entity);
        }
        if (description != null)
        {
            entries.add(new Entry(description, centre[0], centre[1]));
        }
        // Entities without a description, such as plain containers, get no entry, but their
        // children are still visited.
        for (int i = 0; i < entity.getChildCount(); i++)
        {
            collect(entity.getChildByIndex(i), entries);
        }
    }

    /**
     * Keyed by object identity, so each region is looked up by reference. The map is static, so it
     * persists across devices in the same JVM.
     */
    private static final Map<Object, String> regionNames = new IdentityHashMap<>();

    private static String regionName(Sprite sprite)
    {
        Object region = sprite.getTextureRegion();
        // A region that no field holds is never stored, so it is searched for again on every call.
        if (!regionNames.containsKey(region))
        {
            for (Field field : ResourcesManager.class.getFields())
            {
                try
                {
                    // Public fields of the singleton are compared by reference. If several fields
                    // hold the same region, the last match in getFields order is kept.
                    if (field.get(ResourcesManager.getInstance()) == region)
                    {
                        regionNames.put(region, field.getName());
                    }
                }
                catch (IllegalAccessException e)
                {
                    throw new IllegalStateException(e);
                }
            }
        }
        return regionNames.getOrDefault(region, "image");
    }

    /** What the screen holds: entities, the latest toast, an open dialog, list rows. */
    public String show()
    {
        StringBuilder out = new StringBuilder("--- " + top.getClass().getSimpleName() + "\n");
        for (Entry e : screen())
        {
            out.append("  ").append(e).append('\n');
        }
        // The latest toast ever shown is printed, whether or not it is still on screen.
        if (ShadowToast.getTextOfLatestToast() != null)
        {
            out.append("  toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed. Its text comes from every TextView in
        // its window.
        if (dialog != null && dialog.isShowing())
        {
            out.append("  dialog:").append(texts(dialog.getWindow().getDecorView())).append('\n');
        }
        ListView list = find(top.getWindow().getDecorView(), ListView.class);
        if (list != null && list.getAdapter() != null)
        {
            // Each row is built fresh from the adapter with no view to reuse, so every row is
            // printed, not only those laid out on screen.
            for (int i = 0; i < list.getAdapter().getCount(); i++)
            {
                out.append("  row:").append(texts(list.getAdapter().getView(i, null, list))).append('\n');
            }
        }
        return out.toString();
    }

    public static String texts(View view)
    {
        // A TextView yields its text with one leading space. For example, a group holding texts
        // "1." and "x" gives " 1. x".
        if (view instanceof TextView)
        {
            return " " + ((TextView) view).getText();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        // A view that is neither a TextView nor a group, such as an image, adds nothing.
        return out.toString();
    }

    /**
     * Searches depth-first, pre-order, starting with the view itself. It returns the first match,
     * or null when there is none.
     */
    public static <T extends View> T find(View view, Class<T> type)
    {
        if (type.isInstance(view))
        {
            return type.cast(view);
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game: while started, it updates about every 16 ms on the main looper (first the
 * runOnUpdateThread queue, then its update handlers, then the scene), and it hands the render
 * view's touches to the scene in camera coordinates.
 */
public class Engine
{
    private static final long TICK_MILLIS = 16;

    private final Camera camera;
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final List<IUpdateHandler> updateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
    private final List<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable()
    {
        @Override
        public void run()
        {
            onTick();
        }
    };
    private Scene scene;
    private boolean running;
    private long lastTickMillis;

    /**
     * Only the camera is taken from the options. The audio, render and touch settings are never
     * read here, while AndEngine's Engine uses them to set up sound, music and single- or
     * multi-touch handling.
     */
    public Engine(EngineOptions pEngineOptions)
    {
        camera = pEngineOptions.getCamera();
    }

    public TextureManager getTextureManager()
    {
        return textureManager;
    }

    public FontManager getFontManager()
    {
        return fontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager()
    {
        return vertexBufferObjectManager;
    }

    public Scene getScene()
    {
        return scene;
    }

    public void setScene(Scene pScene)
    {
        scene = pScene;
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler)
    {
        updateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler)
    {
        updateHandlers.remove(pUpdateHandler);
    }

    /** Runs the runnable at the start of the next update. */
    public void runOnUpdateThread(Runnable pRunnable)
    {
        synchronized (updateThreadRunnables)
        {
            updateThreadRunnables.add(pRunnable);
        }
    }

    public void start()
    {
        if (!running)
        {
            running = true;
            lastTickMillis = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    public void stop()
    {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void onTick()
    {
        if (!running)
        {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float secondsElapsed = (now - lastTickMillis) / 1000f;
        lastTickMillis = now;
        handler.postDelayed(tick, TICK_MILLIS);
        onUpdate(secondsElapsed);
    }

    /**
     * Takes the elapsed time in seconds as a float, while AndEngine's Engine.onUpdate takes
     * nanoseconds as a long and converts them to seconds itself.
     */
    public void onUpdate(float pSecondsElapsed)
    {
        List<Runnable> runnables;
        synchronized (updateThreadRunnables)
        {
            runnables = new ArrayList<Runnable>(updateThreadRunnables);
            updateThreadRunnables.clear();
        }
        for (Runnable runnable : runnables)
        {
            runnable.run();
        }
        for (IUpdateHandler updateHandler : updateHandlers)
        {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        Scene currentScene = scene;
        if (currentScene != null)
        {
            currentScene.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * A touch on the render view: each pointer's event goes to the scene with view pixels
     * mapped onto the camera (y up). A view not yet laid out counts its pixels as scene units.
     */
    public boolean onTouch(View pView, MotionEvent pMotionEvent)
    {
        int action = pMotionEvent.getActionMasked();
        int actionIndex = pMotionEvent.getActionIndex();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                onTouch(pView, pMotionEvent, actionIndex, TouchEvent.ACTION_DOWN);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                onTouch(pView, pMotionEvent, actionIndex, TouchEvent.ACTION_UP);
                break;
            default:
                for (int i = 0; i < pMotionEvent.getPointerCount(); i++)
                {
                    onTouch(pView, pMotionEvent, i, action);
                }
                break;
        }
        return true;
    }

    private void onTouch(View pView, MotionEvent pMotionEvent, int pPointerIndex, int pAction)
    {
        Scene currentScene = scene;
        if (currentScene == null)
        {
            return;
        }
        float x = pMotionEvent.getX(pPointerIndex);
        float y = pMotionEvent.getY(pPointerIndex);
        if (pView.getWidth() > 0 && pView.getHeight() > 0)
        {
            x = x * camera.getWidth() / pView.getWidth();
            y = y * camera.getHeight() / pView.getHeight();
        }
        float sceneX = camera.getXMin() + x;
        float sceneY = camera.getYMin() + camera.getHeight() - y;
        currentScene.onSceneTouchEvent(new TouchEvent(sceneX, sceneY, pAction, pMotionEvent.getPointerId(pPointerIndex)));
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.ui.activity;

import android.os.Bundle;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * An activity running a game: onCreate makes the engine from the game's options and sets the
 * render view; the first onResume creates resources, scene (set on the engine) and populates
 * it; every onResume starts the engine, onPause and onDestroy stop it.
 */
public abstract class BaseGameActivity extends BaseActivity implements IGameInterface
{
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean gameCreated;

    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        onSetContentView();
    }

    protected void onSetContentView()
    {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setEngine(mEngine);
        setContentView(mRenderSurfaceView);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // This stub builds the game synchronously on the UI thread during the first onResume,
        // whereas AndEngine builds it on the GL thread once the render surface has been created.
        if (!gameCreated)
        {
            gameCreated = true;
            onCreateGame();
        }
        mEngine.start();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mEngine.stop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mEngine.stop();
    }

    public Engine getEngine()
    {
        return mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager()
    {
        return mEngine.getVertexBufferObjectManager();
    }

    public TextureManager getTextureManager()
    {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager()
    {
        return mEngine.getFontManager();
    }

    private void onCreateGame()
    {
        try
        {
            onCreateResources(new OnCreateResourcesCallback()
            {
                @Override
                public void onCreateResourcesFinished()
                {
                    onResourcesCreated();
                }
            });
        }
        catch (IOException e)
        {
            throw new IllegalStateException("onCreateResources failed", e);
        }
    }

    private void onResourcesCreated()
    {
        try
        {
            onCreateScene(new OnCreateSceneCallback()
            {
                @Override
                public void onCreateSceneFinished(Scene pScene)
                {
                    onSceneCreated(pScene);
                }
            });
        }
        catch (IOException e)
        {
            throw new IllegalStateException("onCreateScene failed", e);
        }
    }

    private void onSceneCreated(Scene pScene)
    {
        mEngine.setScene(pScene);
        try
        {
            onPopulateScene(pScene, new OnPopulateSceneCallback()
            {
                // Finishing population does nothing in this stub, whereas AndEngine marks the game
                // as created there and calls onGameCreated.
                @Override
                public void onPopulateSceneFinished()
                {
                }
            });
        }
        catch (IOException e)
        {
            throw new IllegalStateException("onPopulateScene failed", e);
        }
    }
}

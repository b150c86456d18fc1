// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.ui.activity;

import java.io.IOException;

import org.andengine.entity.scene.Scene;

/** A layout game activity whose resources and scene are made by plain methods instead of callbacks. */
public abstract class SimpleLayoutGameActivity extends LayoutGameActivity
{
    protected abstract void onCreateResources() throws IOException;

    protected abstract Scene onCreateScene() throws IOException;

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException
    {
        onCreateResources();
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException
    {
        pOnCreateSceneCallback.onCreateSceneFinished(onCreateScene());
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException
    {
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.ui;

import java.io.IOException;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/** The game's start: engine options, then resources, scene and its population, each reported back by its callback. */
public interface IGameInterface
{
    EngineOptions onCreateEngineOptions();

    void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException;

    void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException;

    void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException;

    interface OnCreateResourcesCallback
    {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback
    {
        void onCreateSceneFinished(Scene pScene);
    }

    interface OnPopulateSceneCallback
    {
        void onPopulateSceneFinished();
    }
}

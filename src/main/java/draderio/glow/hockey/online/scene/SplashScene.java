/*
 * An empty scene reporting SCENE_SPLASH. It builds nothing, ignores the back key, and disposing it
 * only detaches it from its parent.
 */
package draderio.glow.hockey.online.scene;

import draderio.glow.hockey.online.base.BaseScene;
import draderio.glow.hockey.online.manager.SceneManager;

public class SplashScene extends BaseScene
{
	@Override
	public void createScene()
	{
	}

	@Override
	public void onBackKeyPressed()
	{
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		this.detachSelf();
	}
}

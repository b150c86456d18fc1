// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene
{
}

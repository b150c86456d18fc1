// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener
{
    boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}

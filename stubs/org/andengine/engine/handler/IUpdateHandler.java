// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.handler;

public interface IUpdateHandler
{
    void onUpdate(float pSecondsElapsed);

    void reset();
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

/** Would log the frame rate now and then; nothing is drawn, so it does nothing. */
public class FPSLogger implements IUpdateHandler
{
    @Override
    public void onUpdate(float pSecondsElapsed)
    {
    }

    @Override
    public void reset()
    {
    }
}

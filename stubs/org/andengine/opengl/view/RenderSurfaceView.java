// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

/** The view the game is shown in; nothing is drawn, it hands its touches to the engine. */
public class RenderSurfaceView extends View
{
    private Engine engine;

    public RenderSurfaceView(Context pContext)
    {
        super(pContext);
    }

    public RenderSurfaceView(Context pContext, AttributeSet pAttrs)
    {
        super(pContext, pAttrs);
    }

    public void setEngine(Engine pEngine)
    {
        engine = pEngine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent pMotionEvent)
    {
        if (engine == null)
        {
            return super.onTouchEvent(pMotionEvent);
        }
        return engine.onTouch(this, pMotionEvent);
    }
}

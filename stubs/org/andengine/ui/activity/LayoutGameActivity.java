// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.ui.activity;

/** A game activity whose content is a layout holding the render view. */
public abstract class LayoutGameActivity extends BaseGameActivity
{
    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    @Override
    protected void onSetContentView()
    {
        setContentView(getLayoutID());
        mRenderSurfaceView = findViewById(getRenderSurfaceViewID());
        mRenderSurfaceView.setEngine(mEngine);
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.options;

public class TouchOptions
{
    private boolean needsMultiTouch;

    public boolean needsMultiTouch()
    {
        return needsMultiTouch;
    }

    public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch)
    {
        needsMultiTouch = pNeedsMultiTouch;
        return this;
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.camera;

public class BoundCamera extends Camera
{
    public BoundCamera(float pX, float pY, float pWidth, float pHeight)
    {
        super(pX, pY, pWidth, pHeight);
    }
}

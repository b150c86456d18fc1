// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

/** The part of the scene shown on the screen, in scene coordinates (y up). */
public class Camera
{
    private float xMin;
    private float yMin;
    private final float width;
    private final float height;

    public Camera(float pX, float pY, float pWidth, float pHeight)
    {
        xMin = pX;
        yMin = pY;
        width = pWidth;
        height = pHeight;
    }

    public float getXMin()
    {
        return xMin;
    }

    public float getYMin()
    {
        return yMin;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }

    public float getCenterX()
    {
        return xMin + width / 2;
    }

    public float getCenterY()
    {
        return yMin + height / 2;
    }

    public void setCenter(float pCenterX, float pCenterY)
    {
        xMin = pCenterX - width / 2;
        yMin = pCenterY - height / 2;
    }

    public void setChaseEntity(IEntity pChaseEntity)
    {
    }

    public void setHUD(HUD pHUD)
    {
    }
}

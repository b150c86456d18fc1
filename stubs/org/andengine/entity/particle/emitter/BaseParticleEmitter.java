// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter implements IParticleEmitter
{
    private float centerX;
    private float centerY;

    protected BaseParticleEmitter(float pCenterX, float pCenterY)
    {
        centerX = pCenterX;
        centerY = pCenterY;
    }

    public float getCenterX()
    {
        return centerX;
    }

    public float getCenterY()
    {
        return centerY;
    }

    public void setCenterX(float pCenterX)
    {
        centerX = pCenterX;
    }

    public void setCenterY(float pCenterY)
    {
        centerY = pCenterY;
    }
}

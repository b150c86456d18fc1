// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter implements IParticleEmitter
{
    public void setCenterX(float pCenterX)
    {
    }

    public void setCenterY(float pCenterY)
    {
    }
}

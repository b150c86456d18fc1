// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter extends BaseParticleEmitter
{
    public PointParticleEmitter(float pCenterX, float pCenterY)
    {
    }
}

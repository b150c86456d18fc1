// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;

public class BlendFunctionParticleSystem<T extends IEntity> extends ParticleSystem<T>
{
    public BlendFunctionParticleSystem(IParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum)
    {
        super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
    }

    public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination)
    {
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

/** Spawns and draws nothing. */
public class ParticleSystem<T extends IEntity> extends Entity
{
    public ParticleSystem(IParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum)
    {
    }

    public void addParticleInitializer(IParticleInitializer<? super T> pParticleInitializer)
    {
    }

    public void addParticleModifier(IParticleModifier<? super T> pParticleModifier)
    {
    }

    public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled)
    {
    }
}

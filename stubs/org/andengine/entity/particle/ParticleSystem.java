// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

/** Keeps its emitter, rates, initializers, modifiers and spawn flag; spawns and draws nothing. */
public class ParticleSystem<T extends IEntity> extends Entity
{
    private final IParticleEmitter particleEmitter;
    private final float rateMinimum;
    private final float rateMaximum;
    private final int particlesMaximum;
    private final List<IParticleInitializer<? super T>> particleInitializers = new ArrayList<IParticleInitializer<? super T>>();
    private final List<IParticleModifier<? super T>> particleModifiers = new ArrayList<IParticleModifier<? super T>>();
    private boolean particlesSpawnEnabled = true;

    public ParticleSystem(IParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum)
    {
        particleEmitter = pParticleEmitter;
        rateMinimum = pRateMinimum;
        rateMaximum = pRateMaximum;
        particlesMaximum = pParticlesMaximum;
    }

    public IParticleEmitter getParticleEmitter()
    {
        return particleEmitter;
    }

    public float getRateMinimum()
    {
        return rateMinimum;
    }

    public float getRateMaximum()
    {
        return rateMaximum;
    }

    public int getParticlesMaximum()
    {
        return particlesMaximum;
    }

    public void addParticleInitializer(IParticleInitializer<? super T> pParticleInitializer)
    {
        particleInitializers.add(pParticleInitializer);
    }

    public void addParticleModifier(IParticleModifier<? super T> pParticleModifier)
    {
        particleModifiers.add(pParticleModifier);
    }

    public boolean isParticlesSpawnEnabled()
    {
        return particlesSpawnEnabled;
    }

    public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled)
    {
        particlesSpawnEnabled = pParticlesSpawnEnabled;
    }
}

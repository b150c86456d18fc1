// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class RotationParticleInitializer<T extends IEntity> implements IParticleInitializer<T>
{
    private final float minRotation;
    private final float maxRotation;

    public RotationParticleInitializer(float pMinRotation, float pMaxRotation)
    {
        minRotation = pMinRotation;
        maxRotation = pMaxRotation;
    }
}

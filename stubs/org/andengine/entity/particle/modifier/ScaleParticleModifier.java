// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T>
{
    public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale)
    {
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T>
{
    public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha)
    {
    }
}

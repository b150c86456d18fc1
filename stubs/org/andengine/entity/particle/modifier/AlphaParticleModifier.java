// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T>
{
    private final float fromTime;
    private final float toTime;
    private final float fromAlpha;
    private final float toAlpha;

    public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha)
    {
        fromTime = pFromTime;
        toTime = pToTime;
        fromAlpha = pFromAlpha;
        toAlpha = pToAlpha;
    }
}

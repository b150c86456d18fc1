// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T>
{
    private final float fromTime;
    private final float toTime;
    private final float fromScale;
    private final float toScale;

    public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale)
    {
        fromTime = pFromTime;
        toTime = pToTime;
        fromScale = pFromScale;
        toScale = pToScale;
    }
}

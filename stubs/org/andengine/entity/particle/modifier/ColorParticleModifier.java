// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ColorParticleModifier<T extends IEntity> implements IParticleModifier<T>
{
    private final float fromTime;
    private final float toTime;
    private final float fromRed;
    private final float toRed;
    private final float fromGreen;
    private final float toGreen;
    private final float fromBlue;
    private final float toBlue;

    public ColorParticleModifier(float pFromTime, float pToTime, float pFromRed, float pToRed, float pFromGreen, float pToGreen, float pFromBlue, float pToBlue)
    {
        fromTime = pFromTime;
        toTime = pToTime;
        fromRed = pFromRed;
        toRed = pToRed;
        fromGreen = pFromGreen;
        toGreen = pToGreen;
        fromBlue = pFromBlue;
        toBlue = pToBlue;
    }
}

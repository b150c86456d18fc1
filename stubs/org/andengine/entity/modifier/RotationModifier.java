// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier
{
    private final float fromRotation;
    private final float toRotation;

    public RotationModifier(float pDuration, float pFromRotation, float pToRotation)
    {
        super(pDuration, null, null);
        fromRotation = pFromRotation;
        toRotation = pToRotation;
    }

    @Override
    protected void onSetValues(IEntity pEntity, float pPercentage)
    {
        pEntity.setRotation(between(fromRotation, toRotation, pPercentage));
    }
}

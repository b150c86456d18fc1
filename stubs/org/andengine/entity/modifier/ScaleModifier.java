// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier
{
    private final float fromScale;
    private final float toScale;

    public ScaleModifier(float pDuration, float pFromScale, float pToScale)
    {
        this(pDuration, pFromScale, pToScale, null);
    }

    public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEntityModifierListener pListener)
    {
        super(pDuration, pListener, null);
        fromScale = pFromScale;
        toScale = pToScale;
    }

    @Override
    protected void onSetValues(IEntity pEntity, float pPercentage)
    {
        pEntity.setScale(between(fromScale, toScale, pPercentage));
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends DurationEntityModifier
{
    private final float fromAlpha;
    private final float toAlpha;

    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha)
    {
        super(pDuration, null, null);
        fromAlpha = pFromAlpha;
        toAlpha = pToAlpha;
    }

    @Override
    protected void onSetValues(IEntity pEntity, float pPercentage)
    {
        pEntity.setAlpha(between(fromAlpha, toAlpha, pPercentage));
    }
}

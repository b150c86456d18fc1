// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DurationEntityModifier
{
    private final float fromX;
    private final float fromY;
    private final float toX;
    private final float toY;

    public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY, IEaseFunction pEaseFunction)
    {
        this(pDuration, pFromX, pFromY, pToX, pToY, null, pEaseFunction);
    }

    public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY, IEntityModifierListener pListener, IEaseFunction pEaseFunction)
    {
        super(pDuration, pListener, pEaseFunction);
        fromX = pFromX;
        fromY = pFromY;
        toX = pToX;
        toY = pToY;
    }

    @Override
    protected void onSetValues(IEntity pEntity, float pPercentage)
    {
        pEntity.setPosition(between(fromX, toX, pPercentage), between(fromY, toY, pPercentage));
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves a value from its start to its end over the duration, along the ease function (null: linear). */
public abstract class DurationEntityModifier extends BaseModifier<IEntity> implements IEntityModifier
{
    private final float duration;
    private final IEaseFunction easeFunction;
    private float secondsElapsed;

    protected DurationEntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEaseFunction)
    {
        super(pListener);
        duration = pDuration;
        easeFunction = pEaseFunction;
    }

    /** Sets the entity's value at pPercentage (0 = start, 1 = end) of the way. */
    protected abstract void onSetValues(IEntity pEntity, float pPercentage);

    protected static float between(float pFrom, float pTo, float pPercentage)
    {
        return pFrom + (pTo - pFrom) * pPercentage;
    }

    @Override
    public float getDuration()
    {
        return duration;
    }

    @Override
    protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem)
    {
        float remaining = duration - secondsElapsed;
        float used = Math.min(pSecondsElapsed, remaining);
        secondsElapsed = pSecondsElapsed >= remaining ? duration : secondsElapsed + used;
        if (duration <= 0)
        {
            onSetValues(pItem, 1);
        }
        else
        {
            onSetValues(pItem, easeFunction != null ? easeFunction.getPercentage(secondsElapsed, duration) : secondsElapsed / duration);
        }
        if (secondsElapsed >= duration)
        {
            onModifierFinished(pItem);
        }
        return used;
    }

    @Override
    public void reset()
    {
        super.reset();
        secondsElapsed = 0;
    }
}

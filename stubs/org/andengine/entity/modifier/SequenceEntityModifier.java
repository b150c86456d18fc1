// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/** Runs its modifiers one after the other; finished when the last is. */
public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier
{
    private final IEntityModifier[] modifiers;
    private int currentIndex;

    /**
     * An empty list is accepted in this stub and finishes on the first update; AndEngine throws
     * IllegalArgumentException for an empty list.
     */
    public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pEntityModifiers)
    {
        super(pListener);
        modifiers = pEntityModifiers;
    }

    @Override
    public float getDuration()
    {
        float duration = 0;
        for (IEntityModifier modifier : modifiers)
        {
            duration += modifier.getDuration();
        }
        return duration;
    }

    @Override
    protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem)
    {
        float used = 0;
        while (currentIndex < modifiers.length)
        {
            IEntityModifier modifier = modifiers[currentIndex];
            used += modifier.onUpdate(pSecondsElapsed - used, pItem);
            if (!modifier.isFinished())
            {
                break;
            }
            currentIndex++;
        }
        if (currentIndex == modifiers.length)
        {
            onModifierFinished(pItem);
        }
        return used;
    }

    @Override
    public void reset()
    {
        super.reset();
        currentIndex = 0;
        for (IEntityModifier modifier : modifiers)
        {
            modifier.reset();
        }
    }
}

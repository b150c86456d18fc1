// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/** Runs its modifiers side by side; finished when all are. */
public class ParallelEntityModifier extends BaseModifier<IEntity> implements IEntityModifier
{
    private final IEntityModifier[] modifiers;

    /**
     * An empty list is accepted in this stub and finishes on the first update; AndEngine throws
     * IllegalArgumentException for an empty list.
     */
    public ParallelEntityModifier(IEntityModifier... pEntityModifiers)
    {
        super(null);
        modifiers = pEntityModifiers;
    }

    @Override
    public float getDuration()
    {
        float duration = 0;
        for (IEntityModifier modifier : modifiers)
        {
            duration = Math.max(duration, modifier.getDuration());
        }
        return duration;
    }

    @Override
    protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem)
    {
        float used = 0;
        boolean allFinished = true;
        for (IEntityModifier modifier : modifiers)
        {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
            allFinished &= modifier.isFinished();
        }
        if (allFinished)
        {
            onModifierFinished(pItem);
        }
        return used;
    }

    @Override
    public void reset()
    {
        super.reset();
        for (IEntityModifier modifier : modifiers)
        {
            modifier.reset();
        }
    }
}

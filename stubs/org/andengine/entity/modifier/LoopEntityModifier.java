// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/** Runs its modifier again and again, for ever. */
public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier
{
    private final IEntityModifier modifier;

    public LoopEntityModifier(IEntityModifier pEntityModifier)
    {
        super(null);
        modifier = pEntityModifier;
    }

    /**
     * Reports -1 as its duration, where AndEngine's endless LoopEntityModifier reports positive
     * infinity.
     */
    @Override
    public float getDuration()
    {
        return -1;
    }

    @Override
    protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem)
    {
        float used = 0;
        while (used < pSecondsElapsed)
        {
            float step = modifier.onUpdate(pSecondsElapsed - used, pItem);
            used += step;
            if (modifier.isFinished())
            {
                modifier.reset();
            }
            if (step <= 0)
            {
                break;
            }
        }
        return pSecondsElapsed;
    }

    @Override
    public void reset()
    {
        super.reset();
        modifier.reset();
    }
}

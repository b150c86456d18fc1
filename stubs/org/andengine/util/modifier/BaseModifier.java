// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.util.modifier;

/** Keeps the started and finished state and tells the listener (which may be null). */
public abstract class BaseModifier<T> implements IModifier<T>
{
    private final IModifierListener<T> listener;
    private boolean started;
    private boolean finished;

    protected BaseModifier(IModifierListener<T> pListener)
    {
        listener = pListener;
    }

    /** Tells the listener of the start on the first update; a finished modifier takes no more time. */
    @Override
    public final float onUpdate(float pSecondsElapsed, T pItem)
    {
        if (finished)
        {
            return 0;
        }
        if (!started)
        {
            onModifierStarted(pItem);
        }
        return onManagedUpdate(pSecondsElapsed, pItem);
    }

    /** Moves the modifier on by up to pSecondsElapsed; returns the seconds it used. */
    protected abstract float onManagedUpdate(float pSecondsElapsed, T pItem);

    @Override
    public boolean isFinished()
    {
        return finished;
    }

    @Override
    public void reset()
    {
        started = false;
        finished = false;
    }

    protected void onModifierStarted(T pItem)
    {
        started = true;
        if (listener != null)
        {
            listener.onModifierStarted(this, pItem);
        }
    }

    protected void onModifierFinished(T pItem)
    {
        finished = true;
        if (listener != null)
        {
            listener.onModifierFinished(this, pItem);
        }
    }
}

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

    public boolean isStarted()
    {
        return started;
    }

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

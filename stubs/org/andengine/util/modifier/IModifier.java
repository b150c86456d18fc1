// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.util.modifier;

/** Changes an item over time while it is updated; done once finished. */
public interface IModifier<T>
{
    /** Advances by up to pSecondsElapsed and returns the seconds it used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    void reset();

    boolean isFinished();

    /** The length in seconds; -1 if it never ends. */
    float getDuration();

    interface IModifierListener<T>
    {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}

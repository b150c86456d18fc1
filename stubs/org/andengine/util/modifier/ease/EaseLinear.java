// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction
{
    private static final EaseLinear INSTANCE = new EaseLinear();

    public static EaseLinear getInstance()
    {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration)
    {
        return pSecondsElapsed / pDuration;
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.util.modifier.ease;

public interface IEaseFunction
{
    /** The share of the way done (0 at the start, 1 at the end) after pSecondsElapsed of pDuration. */
    float getPercentage(float pSecondsElapsed, float pDuration);
}

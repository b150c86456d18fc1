// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.options;

public class AudioOptions
{
    public AudioOptions setNeedsMusic(boolean pNeedsMusic)
    {
        return this;
    }

    public AudioOptions setNeedsSound(boolean pNeedsSound)
    {
        return this;
    }
}

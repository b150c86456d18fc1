// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.options;

public class AudioOptions
{
    private boolean needsMusic;
    private boolean needsSound;

    public boolean needsMusic()
    {
        return needsMusic;
    }

    public AudioOptions setNeedsMusic(boolean pNeedsMusic)
    {
        needsMusic = pNeedsMusic;
        return this;
    }

    public boolean needsSound()
    {
        return needsSound;
    }

    public AudioOptions setNeedsSound(boolean pNeedsSound)
    {
        needsSound = pNeedsSound;
        return this;
    }
}

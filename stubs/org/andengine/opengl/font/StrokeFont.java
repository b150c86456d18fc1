// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/** A font whose glyphs would have an outline. */
public class StrokeFont extends Font
{
    public StrokeFont(final ITexture pTexture, final float pSize)
    {
        super(pTexture, pSize);
    }
}

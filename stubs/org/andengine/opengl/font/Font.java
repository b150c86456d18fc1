// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/** A font of a size; no glyphs are drawn. The line height is the size. */
public class Font implements IFont
{
    private final ITexture mTexture;
    private final float mSize;

    public Font(final ITexture pTexture, final float pSize)
    {
        this.mTexture = pTexture;
        this.mSize = pSize;
    }

    /** Loads the font's texture. */
    public void load()
    {
        this.mTexture.load();
    }

    @Override
    public float getLineHeight()
    {
        return this.mSize;
    }
}

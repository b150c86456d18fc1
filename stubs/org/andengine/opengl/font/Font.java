// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** A font: its typeface, size and colour; no glyphs are drawn. The line height is the size. */
public class Font implements IFont
{
    private final FontManager mFontManager;
    private final ITexture mTexture;
    private final Typeface mTypeface;
    private final float mSize;
    private final boolean mAntiAlias;
    private final int mColor;
    private boolean mLoaded;

    public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor)
    {
        this.mFontManager = pFontManager;
        this.mTexture = pTexture;
        this.mTypeface = pTypeface;
        this.mSize = pSize;
        this.mAntiAlias = pAntiAlias;
        this.mColor = pColor;
    }

    /** Loads the font's texture. */
    public void load()
    {
        this.mTexture.load();
        this.mLoaded = true;
    }

    public boolean isLoaded()
    {
        return this.mLoaded;
    }

    @Override
    public float getLineHeight()
    {
        return this.mSize;
    }

    public ITexture getTexture()
    {
        return this.mTexture;
    }

    public Typeface getTypeface()
    {
        return this.mTypeface;
    }

    public float getSize()
    {
        return this.mSize;
    }

    public boolean isAntiAlias()
    {
        return this.mAntiAlias;
    }

    /** The fill colour, an android.graphics.Color int. */
    public int getColor()
    {
        return this.mColor;
    }
}

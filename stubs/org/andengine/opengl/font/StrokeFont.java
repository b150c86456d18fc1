// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** A font whose glyphs have an outline of the given width and colour. */
public class StrokeFont extends Font
{
    private final float mStrokeWidth;
    private final int mStrokeColor;

    public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor)
    {
        super(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pColor);
        this.mStrokeWidth = pStrokeWidth;
        this.mStrokeColor = pStrokeColor;
    }

    public float getStrokeWidth()
    {
        return this.mStrokeWidth;
    }

    /** The outline colour, an android.graphics.Color int. */
    public int getStrokeColor()
    {
        return this.mStrokeColor;
    }
}

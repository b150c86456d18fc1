// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory
{
    private static String sAssetBasePath = "";

    /** Prefix of the font paths given later, e.g. "fonts/". */
    public static void setAssetBasePath(final String pAssetBasePath)
    {
        sAssetBasePath = pAssetBasePath;
    }

    /** Loads the typeface from the assets at once; a missing font file throws as Typeface.createFromAsset does. */
    public static StrokeFont createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor)
    {
        Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath);
        return new StrokeFont(pTexture, pSize);
    }
}

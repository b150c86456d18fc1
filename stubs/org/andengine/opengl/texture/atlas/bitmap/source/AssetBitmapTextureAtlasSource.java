// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** An image from the assets, sized as the image; create() opens it at once. */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource
{
    private final String mAssetPath;
    private final int mTextureWidth;
    private final int mTextureHeight;

    private AssetBitmapTextureAtlasSource(final String pAssetPath, final int pTextureWidth, final int pTextureHeight)
    {
        this.mAssetPath = pAssetPath;
        this.mTextureWidth = pTextureWidth;
        this.mTextureHeight = pTextureHeight;
    }

    /** Reads the image's size; a missing asset or one that is no image throws UncheckedIOException. */
    public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(pAssetPath))
        {
            BitmapFactory.decodeStream(in, null, options);
        }
        catch (final IOException e)
        {
            throw new UncheckedIOException("Could not open asset: " + pAssetPath, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0)
        {
            throw new UncheckedIOException(new IOException("Not an image: " + pAssetPath));
        }
        return new AssetBitmapTextureAtlasSource(pAssetPath, options.outWidth, options.outHeight);
    }

    @Override
    public int getTextureWidth()
    {
        return this.mTextureWidth;
    }

    @Override
    public int getTextureHeight()
    {
        return this.mTextureHeight;
    }

    @Override
    public String toString()
    {
        return this.mAssetPath + " (" + this.mTextureWidth + "x" + this.mTextureHeight + ")";
    }
}

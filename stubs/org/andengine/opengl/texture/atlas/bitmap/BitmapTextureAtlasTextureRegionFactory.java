// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Makes regions of asset images and adds the images to a buildable atlas. */
public class BitmapTextureAtlasTextureRegionFactory
{
    private static String sAssetBasePath = "";

    /** Prefix of the asset paths given later, e.g. "gfx/". */
    public static void setAssetBasePath(final String pAssetBasePath)
    {
        sAssetBasePath = pAssetBasePath;
    }

    /** A region sized as the image; a missing asset throws UncheckedIOException. */
    public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath)
    {
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pAssetManager, sAssetBasePath + pAssetPath);
        pAtlas.addTextureAtlasSource(source);
        return new TextureRegion(source.getTextureWidth(), source.getTextureHeight());
    }

    /** The image cut into columns x rows tiles, read left to right, top to bottom. */
    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTileColumns, final int pTileRows)
    {
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pAssetManager, sAssetBasePath + pAssetPath);
        pAtlas.addTextureAtlasSource(source);
        return new TiledTextureRegion((float) source.getTextureWidth() / pTileColumns, (float) source.getTextureHeight() / pTileRows, pTileColumns * pTileRows);
    }
}

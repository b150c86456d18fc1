// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** A texture of one image from the assets (the path is relative to assets/). */
public class AssetBitmapTexture extends BitmapTexture
{
    public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath, final TextureOptions pTextureOptions) throws IOException
    {
        super(pTextureManager, new IInputStreamOpener()
        {
            @Override
            public InputStream open() throws IOException
            {
                return pAssetManager.open(pAssetPath);
            }

            @Override
            public String toString()
            {
                return pAssetPath;
            }
        }, pTextureOptions);
    }
}

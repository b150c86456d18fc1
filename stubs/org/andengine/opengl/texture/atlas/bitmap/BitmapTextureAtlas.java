// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** An empty texture of a fixed size (fonts draw their glyphs into one). */
public class BitmapTextureAtlas extends Texture
{
    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions)
    {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }
}

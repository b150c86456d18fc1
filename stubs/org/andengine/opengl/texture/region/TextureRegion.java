// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** A region of a texture, sized as the image it was made from. */
public class TextureRegion implements ITextureRegion
{
    private final ITexture mTexture;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(final ITexture pTexture, final float pWidth, final float pHeight)
    {
        this.mTexture = pTexture;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public ITexture getTexture()
    {
        return this.mTexture;
    }

    @Override
    public float getWidth()
    {
        return this.mWidth;
    }

    @Override
    public float getHeight()
    {
        return this.mHeight;
    }
}

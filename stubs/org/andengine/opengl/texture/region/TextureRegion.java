// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.region;

/** A region of a texture, sized as the image it was made from. */
public class TextureRegion implements ITextureRegion
{
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(final float pWidth, final float pHeight)
    {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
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

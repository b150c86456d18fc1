// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture
{
    protected int mWidth;
    protected int mHeight;

    @Override
    public int getWidth()
    {
        return this.mWidth;
    }

    @Override
    public int getHeight()
    {
        return this.mHeight;
    }

    /** Does nothing; there is no GL to upload to. */
    @Override
    public void load()
    {
    }
}

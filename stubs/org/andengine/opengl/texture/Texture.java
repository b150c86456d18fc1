// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture
{
    protected final TextureManager mTextureManager;
    protected final TextureOptions mTextureOptions;
    protected int mWidth;
    protected int mHeight;
    private boolean mLoadedToHardware;

    protected Texture(final TextureManager pTextureManager, final TextureOptions pTextureOptions)
    {
        this.mTextureManager = pTextureManager;
        this.mTextureOptions = pTextureOptions;
    }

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

    /** Marks the texture as loaded; there is no GL to upload to. */
    @Override
    public void load()
    {
        this.mLoadedToHardware = true;
    }

    @Override
    public boolean isLoadedToHardware()
    {
        return this.mLoadedToHardware;
    }

    public TextureOptions getTextureOptions()
    {
        return this.mTextureOptions;
    }
}

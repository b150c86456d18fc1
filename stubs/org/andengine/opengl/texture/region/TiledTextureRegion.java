// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** An image cut into columns x rows tiles; width and height are one tile's. */
public class TiledTextureRegion implements ITiledTextureRegion
{
    private final ITexture mTexture;
    private final float mTileWidth;
    private final float mTileHeight;
    private final int mTileCount;

    public TiledTextureRegion(final ITexture pTexture, final float pTileWidth, final float pTileHeight, final int pTileCount)
    {
        this.mTexture = pTexture;
        this.mTileWidth = pTileWidth;
        this.mTileHeight = pTileHeight;
        this.mTileCount = pTileCount;
    }

    public ITexture getTexture()
    {
        return this.mTexture;
    }

    @Override
    public float getWidth()
    {
        return this.mTileWidth;
    }

    @Override
    public float getHeight()
    {
        return this.mTileHeight;
    }

    @Override
    public int getTileCount()
    {
        return this.mTileCount;
    }
}

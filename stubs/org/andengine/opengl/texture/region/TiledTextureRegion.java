// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.region;

/** An image cut into columns x rows tiles; width and height are one tile's. */
public class TiledTextureRegion implements ITiledTextureRegion
{
    private final float mTileWidth;
    private final float mTileHeight;
    private final int mTileCount;

    public TiledTextureRegion(final float pTileWidth, final float pTileHeight, final int pTileCount)
    {
        this.mTileWidth = pTileWidth;
        this.mTileHeight = pTileHeight;
        this.mTileCount = pTileCount;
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

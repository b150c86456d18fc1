// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite showing one tile of a tiled region at a time (tile 0 first). */
public class TiledSprite extends Sprite
{
    private int currentTileIndex;

    public TiledSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public TiledSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public ITiledTextureRegion getTiledTextureRegion()
    {
        return (ITiledTextureRegion) getTextureRegion();
    }

    public int getTileCount()
    {
        return getTiledTextureRegion().getTileCount();
    }

    public int getCurrentTileIndex()
    {
        return currentTileIndex;
    }

    public void setCurrentTileIndex(int pCurrentTileIndex)
    {
        currentTileIndex = pCurrentTileIndex;
    }
}

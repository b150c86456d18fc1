// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.region;

/** Tiles read left to right, top to bottom; getWidth and getHeight give one tile's size. */
public interface ITiledTextureRegion extends ITextureRegion
{
    int getTileCount();
}

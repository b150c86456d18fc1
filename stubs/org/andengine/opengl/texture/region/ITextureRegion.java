// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.region;

/** A region of a texture; its size is the size that a sprite of it takes (a tiled region: one tile). */
public interface ITextureRegion
{
    float getWidth();

    float getHeight();
}

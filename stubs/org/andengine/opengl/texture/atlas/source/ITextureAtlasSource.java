// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.atlas.source;

/** Something placed in a texture atlas: its size. */
public interface ITextureAtlasSource
{
    int getTextureWidth();

    int getTextureHeight();
}

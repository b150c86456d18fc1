// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.atlas.source;

/** Something placed in a texture atlas: its size, and where the atlas builder put it. */
public interface ITextureAtlasSource
{
    int getTextureX();

    int getTextureY();

    void setTextureX(int pTextureX);

    void setTextureY(int pTextureY);

    int getTextureWidth();

    int getTextureHeight();
}

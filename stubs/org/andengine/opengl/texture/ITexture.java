// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture;

/** A texture: nothing is drawn, it only knows its size. */
public interface ITexture
{
    int getWidth();

    int getHeight();

    void load();
}

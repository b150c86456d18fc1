// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture;

/** Filtering and alpha options; only the one set the project uses. */
public class TextureOptions
{
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

    private TextureOptions()
    {
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory
{
    /** A region covering the whole texture. */
    public static TextureRegion extractFromTexture(final ITexture pTexture)
    {
        return new TextureRegion(pTexture.getWidth(), pTexture.getHeight());
    }
}

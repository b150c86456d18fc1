// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.atlas.bitmap.source;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/** An image placed in a bitmap texture atlas. */
public interface IBitmapTextureAtlasSource extends ITextureAtlasSource
{
}

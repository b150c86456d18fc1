// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;
import org.andengine.util.exception.AndEngineException;

/** Places sources in an atlas; throws when they do not fit. */
public interface ITextureAtlasBuilder<S extends ITextureAtlasSource, T extends ITexture>
{
    void build(T pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends AndEngineException
    {
        private static final long serialVersionUID = 1L;

        public TextureAtlasBuilderException(final String pMessage)
        {
            super(pMessage);
        }
    }
}

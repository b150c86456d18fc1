// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.atlas.buildable;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/** An atlas that collects sources first and places them all when it is built. */
public interface IBuildableTextureAtlas<S extends ITextureAtlasSource, T extends ITexture>
{
    void addTextureAtlasSource(S pTextureAtlasSource);

    IBuildableTextureAtlas<S, T> build(ITextureAtlasBuilder<S, T> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException;

    void load();
}

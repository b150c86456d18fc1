// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.atlas.buildable;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public class BuildableTextureAtlas<S extends ITextureAtlasSource, T extends ITexture> implements IBuildableTextureAtlas<S, T>
{
    private final T mTextureAtlas;
    private final List<S> mTextureAtlasSources = new ArrayList<S>();

    public BuildableTextureAtlas(final T pTextureAtlas)
    {
        this.mTextureAtlas = pTextureAtlas;
    }

    @Override
    public void addTextureAtlasSource(final S pTextureAtlasSource)
    {
        this.mTextureAtlasSources.add(pTextureAtlasSource);
    }

    /** Places every source added so far; throws when they do not fit the atlas. */
    @Override
    public IBuildableTextureAtlas<S, T> build(final ITextureAtlasBuilder<S, T> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException
    {
        pTextureAtlasBuilder.build(this.mTextureAtlas, this.mTextureAtlasSources);
        return this;
    }

    @Override
    public void load()
    {
        this.mTextureAtlas.load();
    }
}

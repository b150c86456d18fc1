// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/**
 * Binary-tree rectangle packing: the largest sources first, each put in the first free node it fits,
 * which is then split into the used part and the rest to the right or below.
 */
public class BlackPawnTextureAtlasBuilder<S extends ITextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T>
{
    private final int mTextureAtlasBorderSpacing;
    private final int mTextureAtlasSourceSpacing;
    private final int mTextureAtlasSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding)
    {
        this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
        this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
        this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
    }

    @Override
    public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException
    {
        final List<S> sources = new ArrayList<S>(pTextureAtlasSources);
        sources.sort(Comparator.comparingInt((S source) -> source.getTextureWidth() * source.getTextureHeight()).reversed());

        final int border = this.mTextureAtlasBorderSpacing;
        final int spacing = this.mTextureAtlasSourceSpacing;
        final int padding = this.mTextureAtlasSourcePadding;
        /* Each source takes its size plus padding on both sides plus spacing after it; the root gets the spacing back at its far edges. */
        final Node root = new Node(border, border, pTextureAtlas.getWidth() - 2 * border + spacing, pTextureAtlas.getHeight() - 2 * border + spacing);
        for (final S source : sources)
        {
            final Node node = root.insert(source.getTextureWidth() + 2 * padding + spacing, source.getTextureHeight() + 2 * padding + spacing);
            if (node == null)
            {
                throw new TextureAtlasBuilderException("Could not place " + source + " in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
            }
        }
    }

    private static class Node
    {
        private final int mX;
        private final int mY;
        private final int mWidth;
        private final int mHeight;
        private Node mChildA;
        private Node mChildB;
        private boolean mOccupied;

        Node(final int pX, final int pY, final int pWidth, final int pHeight)
        {
            this.mX = pX;
            this.mY = pY;
            this.mWidth = pWidth;
            this.mHeight = pHeight;
        }

        /** The node now holding a pWidth x pHeight rectangle, or null when there is no room. */
        Node insert(final int pWidth, final int pHeight)
        {
            if (this.mChildA != null)
            {
                final Node node = this.mChildA.insert(pWidth, pHeight);
                return node != null ? node : this.mChildB.insert(pWidth, pHeight);
            }
            if (this.mOccupied || pWidth > this.mWidth || pHeight > this.mHeight)
            {
                return null;
            }
            if (pWidth == this.mWidth && pHeight == this.mHeight)
            {
                this.mOccupied = true;
                return this;
            }
            /* Split along the longer leftover side, so child A has exactly the needed width or height. */
            if (this.mWidth - pWidth > this.mHeight - pHeight)
            {
                this.mChildA = new Node(this.mX, this.mY, pWidth, this.mHeight);
                this.mChildB = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
            }
            else
            {
                this.mChildA = new Node(this.mX, this.mY, this.mWidth, pHeight);
                this.mChildB = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
            }
            return this.mChildA.insert(pWidth, pHeight);
        }
    }
}

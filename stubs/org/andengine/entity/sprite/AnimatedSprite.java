// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A tiled sprite that plays its tiles in order, one frame duration each, as it is updated.
 * The loop count is how often the run repeats after the first one (-1: for ever); at the
 * end the last tile stays.
 */
public class AnimatedSprite extends TiledSprite
{
    public static final int LOOP_CONTINUOUS = -1;

    public interface IAnimationListener
    {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }

    private boolean animationRunning;
    private float frameDuration;
    private float frameSecondsElapsed;
    private int initialLoopCount;
    private int remainingLoopCount;
    private IAnimationListener animationListener;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void animate(long pFrameDurationEach, int pLoopCount)
    {
        animate(pFrameDurationEach, pLoopCount, null);
    }

    public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener)
    {
        animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
    }

    public void animate(long pFrameDurationEach, int pLoopCount, IAnimationListener pAnimationListener)
    {
        frameDuration = pFrameDurationEach / 1000f;
        frameSecondsElapsed = 0;
        initialLoopCount = pLoopCount;
        remainingLoopCount = pLoopCount;
        animationListener = pAnimationListener;
        animationRunning = true;
        setCurrentTileIndex(0);
        if (animationListener != null)
        {
            animationListener.onAnimationStarted(this, initialLoopCount);
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed)
    {
        if (animationRunning)
        {
            frameSecondsElapsed += pSecondsElapsed;
            while (animationRunning && frameSecondsElapsed >= frameDuration)
            {
                frameSecondsElapsed -= frameDuration;
                nextFrame();
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    private void nextFrame()
    {
        int oldFrame = getCurrentTileIndex();
        int newFrame = oldFrame + 1;
        if (newFrame < getTileCount())
        {
            setCurrentTileIndex(newFrame);
            if (animationListener != null)
            {
                animationListener.onAnimationFrameChanged(this, oldFrame, newFrame);
            }
            return;
        }
        if (remainingLoopCount == 0)
        {
            animationRunning = false;
            if (animationListener != null)
            {
                animationListener.onAnimationFinished(this);
            }
            return;
        }
        if (remainingLoopCount != LOOP_CONTINUOUS)
        {
            remainingLoopCount--;
        }
        setCurrentTileIndex(0);
        if (animationListener != null)
        {
            animationListener.onAnimationLoopFinished(this, remainingLoopCount, initialLoopCount);
            animationListener.onAnimationFrameChanged(this, oldFrame, 0);
        }
    }
}

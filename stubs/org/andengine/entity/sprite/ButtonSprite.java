// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A button of three tiles: normal, pressed, disabled. A touch that goes down on it and up
 * on it again, while it is enabled, is a click.
 */
public class ButtonSprite extends TiledSprite
{
    public enum State
    {
        NORMAL(0), PRESSED(1), DISABLED(2);

        private final int tileIndex;

        State(int pTileIndex)
        {
            tileIndex = pTileIndex;
        }

        public int getTileIndex()
        {
            return tileIndex;
        }
    }

    public interface OnClickListener
    {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    private boolean enabled = true;
    private State state;
    private OnClickListener onClickListener;

    public ButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        changeState(State.NORMAL);
    }

    public void setOnClickListener(OnClickListener pOnClickListener)
    {
        onClickListener = pOnClickListener;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean pEnabled)
    {
        enabled = pEnabled;
        changeState(pEnabled ? State.NORMAL : State.DISABLED);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        if (!enabled)
        {
            return true;
        }
        if (pSceneTouchEvent.isActionDown())
        {
            changeState(State.PRESSED);
        }
        else if (pSceneTouchEvent.isActionCancel() || !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
        {
            changeState(State.NORMAL);
        }
        else if (pSceneTouchEvent.isActionUp() && state == State.PRESSED)
        {
            changeState(State.NORMAL);
            if (onClickListener != null)
            {
                onClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        }
        return true;
    }

    private void changeState(State pState)
    {
        state = pState;
        // A state past the last tile shows the last tile in this stub, so with two tiles DISABLED
        // shows the pressed tile; AndEngine falls back to tile 0 instead.
        setCurrentTileIndex(Math.min(pState.getTileIndex(), getTileCount() - 1));
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.input.touch;

import android.view.MotionEvent;

/** One pointer's touch in scene coordinates (y up); the actions are MotionEvent's. */
public class TouchEvent
{
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
    public static final int ACTION_OUTSIDE = MotionEvent.ACTION_OUTSIDE;

    private final float x;
    private final float y;
    private final int action;
    private final int pointerID;

    /**
     * AndEngine builds touch events through its pool and keeps the source MotionEvent for
     * getMotionEvent; this stub is built directly and keeps no MotionEvent.
     */
    public TouchEvent(float pX, float pY, int pAction, int pPointerID)
    {
        x = pX;
        y = pY;
        action = pAction;
        pointerID = pPointerID;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    public int getAction()
    {
        return action;
    }

    public int getPointerID()
    {
        return pointerID;
    }

    public boolean isActionDown()
    {
        return action == ACTION_DOWN;
    }

    public boolean isActionUp()
    {
        return action == ACTION_UP;
    }

    public boolean isActionMove()
    {
        return action == ACTION_MOVE;
    }

    public boolean isActionCancel()
    {
        return action == ACTION_CANCEL;
    }
}

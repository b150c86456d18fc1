// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.scene;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of what is shown; size 0 x 0 at (0, 0), so its local coordinates are scene
 * coordinates. A child scene is shown over it and gets each update and touch first.
 */
public class Scene extends Entity
{
    private final List<ITouchArea> touchAreas = new CopyOnWriteArrayList<ITouchArea>();
    private IOnSceneTouchListener onSceneTouchListener;
    private boolean touchAreaBindingOnActionDownEnabled;
    private boolean touchAreaBindingOnActionMoveEnabled;
    private boolean onSceneTouchListenerBindingOnActionDownEnabled;
    private final Map<Integer, ITouchArea> touchAreaBindings = new HashMap<Integer, ITouchArea>();
    private final Set<Integer> onSceneTouchListenerBindings = new HashSet<Integer>();
    private Scene childScene;
    private boolean childSceneModalUpdate;
    private boolean childSceneModalTouch;

    /**
     * Does nothing in this stub; in AndEngine it turns the drawing of the scene's background on or
     * off.
     */
    public void setBackgroundEnabled(boolean pEnabled)
    {
    }

    public void registerTouchArea(ITouchArea pTouchArea)
    {
        touchAreas.add(pTouchArea);
    }

    public void clearTouchAreas()
    {
        touchAreas.clear();
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener)
    {
        onSceneTouchListener = pOnSceneTouchListener;
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled)
    {
        touchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled)
    {
        touchAreaBindingOnActionMoveEnabled = pEnabled;
    }

    public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled)
    {
        onSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
    }

    public Scene getChildScene()
    {
        return childScene;
    }

    public boolean hasChildScene()
    {
        return childScene != null;
    }

    public void setChildScene(Scene pChildScene)
    {
        setChildScene(pChildScene, false, false, false);
    }

    /**
     * pModalDraw is ignored in this stub, which draws nothing; in AndEngine a modal-draw child
     * scene keeps the parent scene from being drawn.
     */
    public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch)
    {
        childScene = pChildScene;
        childSceneModalUpdate = pModalUpdate;
        childSceneModalTouch = pModalTouch;
    }

    public void clearChildScene()
    {
        childScene = null;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed)
    {
        Scene child = childScene;
        if (child == null || !childSceneModalUpdate)
        {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (child != null)
        {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * A touch in scene coordinates: the child scene first (a modal one keeps it), then the touch
     * areas, topmost (last registered) first, then the scene touch listener.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent)
    {
        Scene child = childScene;
        if (child != null && (child.onSceneTouchEvent(pSceneTouchEvent) || childSceneModalTouch))
        {
            return true;
        }

        Integer pointerID = pSceneTouchEvent.getPointerID();
        boolean down = pSceneTouchEvent.isActionDown();
        boolean ends = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();
        if (down)
        {
            touchAreaBindings.remove(pointerID);
            onSceneTouchListenerBindings.remove(pointerID);
        }

        if (onSceneTouchListenerBindings.contains(pointerID))
        {
            if (ends)
            {
                onSceneTouchListenerBindings.remove(pointerID);
            }
            return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
        }

        ITouchArea boundTouchArea = touchAreaBindings.get(pointerID);
        if (boundTouchArea != null)
        {
            if (ends)
            {
                touchAreaBindings.remove(pointerID);
            }
            if (touchArea(boundTouchArea, pSceneTouchEvent))
            {
                return true;
            }
        }
        else
        {
            for (int i = touchAreas.size() - 1; i >= 0; i--)
            {
                ITouchArea touchArea = touchAreas.get(i);
                if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touchArea(touchArea, pSceneTouchEvent))
                {
                    boolean bind = down ? touchAreaBindingOnActionDownEnabled : pSceneTouchEvent.isActionMove() && touchAreaBindingOnActionMoveEnabled;
                    if (bind)
                    {
                        touchAreaBindings.put(pointerID, touchArea);
                    }
                    return true;
                }
            }
        }

        if (onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent))
        {
            if (down && onSceneTouchListenerBindingOnActionDownEnabled)
            {
                onSceneTouchListenerBindings.add(pointerID);
            }
            return true;
        }
        return false;
    }

    private boolean touchArea(ITouchArea pTouchArea, TouchEvent pSceneTouchEvent)
    {
        float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}

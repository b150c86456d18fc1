// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/**
 * An entity without drawing. Each update runs its update handlers, then its modifiers
 * (removed once finished), then its children. The lists may change while they are run.
 */
public class Entity implements IEntity
{
    private float x;
    private float y;
    protected float width;
    protected float height;
    private float rotation;
    private float scaleX = 1;
    private float scaleY = 1;
    private boolean visible = true;
    private IEntity parent;
    private final List<IEntity> children = new CopyOnWriteArrayList<IEntity>();
    private final List<IUpdateHandler> updateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
    private final List<IEntityModifier> entityModifiers = new CopyOnWriteArrayList<IEntityModifier>();

    public Entity()
    {
        this(0, 0, 0, 0);
    }

    public Entity(float pX, float pY)
    {
        this(pX, pY, 0, 0);
    }

    public Entity(float pX, float pY, float pWidth, float pHeight)
    {
        x = pX;
        y = pY;
        width = pWidth;
        height = pHeight;
    }

    @Override
    public float getX()
    {
        return x;
    }

    @Override
    public float getY()
    {
        return y;
    }

    @Override
    public void setPosition(float pX, float pY)
    {
        x = pX;
        y = pY;
    }

    @Override
    public float getWidth()
    {
        return width;
    }

    @Override
    public float getHeight()
    {
        return height;
    }

    @Override
    public float getRotation()
    {
        return rotation;
    }

    @Override
    public void setRotation(float pRotation)
    {
        rotation = pRotation;
    }

    @Override
    public void setScale(float pScale)
    {
        scaleX = pScale;
        scaleY = pScale;
    }

    /**
     * Neither alpha here nor colour in setColor below is stored, while AndEngine's Entity keeps
     * both and reports them back through its getters.
     */
    @Override
    public void setAlpha(float pAlpha)
    {
    }

    @Override
    public void setColor(Color pColor)
    {
    }

    @Override
    public boolean isVisible()
    {
        return visible;
    }

    @Override
    public void setVisible(boolean pVisible)
    {
        visible = pVisible;
    }

    @Override
    public IEntity getParent()
    {
        return parent;
    }

    @Override
    public void setParent(IEntity pParent)
    {
        parent = pParent;
    }

    @Override
    public void attachChild(IEntity pEntity)
    {
        if (pEntity.getParent() != null)
        {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        children.add(pEntity);
        pEntity.setParent(this);
    }

    @Override
    public boolean detachChild(IEntity pEntity)
    {
        if (!children.remove(pEntity))
        {
            return false;
        }
        pEntity.setParent(null);
        return true;
    }

    @Override
    public boolean detachSelf()
    {
        return parent != null && parent.detachChild(this);
    }

    @Override
    public int getChildCount()
    {
        return children.size();
    }

    @Override
    public IEntity getChildByIndex(int pIndex)
    {
        return children.get(pIndex);
    }

    @Override
    public void registerUpdateHandler(IUpdateHandler pUpdateHandler)
    {
        updateHandlers.add(pUpdateHandler);
    }

    @Override
    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler)
    {
        return updateHandlers.remove(pUpdateHandler);
    }

    @Override
    public void clearUpdateHandlers()
    {
        updateHandlers.clear();
    }

    @Override
    public void registerEntityModifier(IEntityModifier pEntityModifier)
    {
        entityModifiers.add(pEntityModifier);
    }

    @Override
    public void clearEntityModifiers()
    {
        entityModifiers.clear();
    }

    @Override
    public final void onUpdate(float pSecondsElapsed)
    {
        onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(float pSecondsElapsed)
    {
        for (IUpdateHandler updateHandler : updateHandlers)
        {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        for (IEntityModifier entityModifier : entityModifiers)
        {
            entityModifier.onUpdate(pSecondsElapsed, this);
            if (entityModifier.isFinished())
            {
                entityModifiers.remove(entityModifier);
            }
        }
        for (IEntity child : children)
        {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * Only update handlers and modifiers are reset. AndEngine's reset also restores visibility,
     * rotation, scale and colour, and resets every child.
     */
    @Override
    public void reset()
    {
        for (IUpdateHandler updateHandler : updateHandlers)
        {
            updateHandler.reset();
        }
        for (IEntityModifier entityModifier : entityModifiers)
        {
            entityModifier.reset();
        }
    }

    @Override
    public boolean contains(float pX, float pY)
    {
        float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] < width && local[1] >= 0 && local[1] < height;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        return false;
    }

    @Override
    public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY)
    {
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float dx = (pX - width / 2) * scaleX;
        float dy = (pY - height / 2) * scaleY;
        float parentX = x + dx * cos + dy * sin;
        float parentY = y - dx * sin + dy * cos;
        if (parent == null)
        {
            return new float[] { parentX, parentY };
        }
        return parent.convertLocalCoordinatesToSceneCoordinates(parentX, parentY);
    }

    @Override
    public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY)
    {
        float[] inParent = parent == null ? new float[] { pX, pY } : parent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float dx = inParent[0] - x;
        float dy = inParent[1] - y;
        float localX = (dx * cos - dy * sin) / scaleX + width / 2;
        float localY = (dx * sin + dy * cos) / scaleY + height / 2;
        return new float[] { localX, localY };
    }
}

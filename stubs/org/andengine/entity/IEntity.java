// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.util.adt.color.Color;

/**
 * A node of the scene graph. Its position is where its centre lies, in its parent's local
 * coordinates, which start at the parent's lower-left corner (y up). Scale and rotation
 * (degrees, clockwise) turn about the centre.
 */
public interface IEntity extends IUpdateHandler, ITouchArea
{
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    float getWidth();

    float getHeight();

    float getRotation();

    void setRotation(float pRotation);

    void setScale(float pScale);

    void setAlpha(float pAlpha);

    void setColor(Color pColor);

    boolean isVisible();

    void setVisible(boolean pVisible);

    IEntity getParent();

    void setParent(IEntity pParent);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    boolean detachSelf();

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

    void clearUpdateHandlers();

    void registerEntityModifier(IEntityModifier pEntityModifier);

    void clearEntityModifiers();

    /** Local coordinates (from this entity's lower-left corner) to scene coordinates. */
    float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);
}

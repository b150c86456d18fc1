// Stand-in for the AndEngine Box2D extension (GLES2-AnchorCenter; not served by any registry): only what the project calls.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/**
 * Moves a shape with its body on each update: position (metres x 32 = pixels) and, if asked, rotation
 * (the body's angle turns counter-clockwise in radians, the entity's rotation clockwise in degrees).
 */
public class PhysicsConnector implements IUpdateHandler, PhysicsConstants
{
    protected final IEntity mShape;
    protected final Body mBody;
    protected final boolean mUpdatePosition;
    protected final boolean mUpdateRotation;

    public PhysicsConnector(final IEntity pShape, final Body pBody)
    {
        this(pShape, pBody, true, true);
    }

    public PhysicsConnector(final IEntity pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation)
    {
        this.mShape = pShape;
        this.mBody = pBody;
        this.mUpdatePosition = pUpdatePosition;
        this.mUpdateRotation = pUpdateRotation;
    }

    public IEntity getShape()
    {
        return this.mShape;
    }

    public Body getBody()
    {
        return this.mBody;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed)
    {
        if (this.mUpdatePosition)
        {
            final Vector2 position = this.mBody.getPosition();
            this.mShape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT, position.y * PIXEL_TO_METER_RATIO_DEFAULT);
        }
        if (this.mUpdateRotation)
        {
            this.mShape.setRotation((float) -Math.toDegrees(this.mBody.getAngle()));
        }
    }

    @Override
    public void reset()
    {
    }
}

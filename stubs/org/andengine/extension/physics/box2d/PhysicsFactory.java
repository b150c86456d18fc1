// Stand-in for the AndEngine Box2D extension (GLES2-AnchorCenter; not served by any registry): only what the project calls.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/** Builds fixtures and bodies; positions and sizes are given in pixels and divided by 32. */
public class PhysicsFactory
{
    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction)
    {
        return createFixtureDef(pDensity, pElasticity, pFriction, false);
    }

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor)
    {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        fixtureDef.isSensor = pSensor;
        return fixtureDef;
    }

    /** A circle centred at (pCenterX, pCenterY). */
    public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pRadius, final BodyType pBodyType, final FixtureDef pFixtureDef)
    {
        final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(pCenterX / ratio, pCenterY / ratio);
        final Body body = pPhysicsWorld.createBody(bodyDef);

        final CircleShape shape = new CircleShape();
        shape.setRadius(pRadius / ratio);
        pFixtureDef.shape = shape;
        body.createFixture(pFixtureDef);
        pFixtureDef.shape = null;
        shape.dispose();
        return body;
    }

    /** A box at the entity's centre, of its size, turned by its rotation (clockwise degrees, so the body's angle is its negative in radians). */
    public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef)
    {
        final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(pEntity.getX() / ratio, pEntity.getY() / ratio);
        bodyDef.angle = (float) -Math.toRadians(pEntity.getRotation());
        final Body body = pPhysicsWorld.createBody(bodyDef);

        final PolygonShape shape = new PolygonShape();
        shape.setAsBox(pEntity.getWidth() * 0.5f / ratio, pEntity.getHeight() * 0.5f / ratio);
        pFixtureDef.shape = shape;
        body.createFixture(pFixtureDef);
        pFixtureDef.shape = null;
        shape.dispose();
        return body;
    }
}

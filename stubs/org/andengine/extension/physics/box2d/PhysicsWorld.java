// Stand-in for the AndEngine Box2D extension (GLES2-AnchorCenter; not served by any registry): only what the project calls.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

/** A gdx Box2D world that steps 1/60 s on each update and then moves the connected shapes. */
public class PhysicsWorld implements IUpdateHandler
{
    public static final float TIME_STEP = 1 / 60f;
    public static final int VELOCITY_ITERATIONS = 8;
    public static final int POSITION_ITERATIONS = 8;

    protected final World mWorld;
    protected final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

    public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep)
    {
        Box2D.init();
        this.mWorld = new World(pGravity, pAllowSleep);
    }

    /** One fixed step per call (the engine ticks at 60 Hz), then the connectors. */
    @Override
    public void onUpdate(final float pSecondsElapsed)
    {
        // Unlike AndEngine's PhysicsWorld, which steps the world by pSecondsElapsed, this stub
        // ignores the elapsed time for the step and always advances 1/60 s, so a slow frame moves
        // bodies less than real time.
        this.mWorld.step(TIME_STEP, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
        this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
    }

    @Override
    public void reset()
    {
        this.mPhysicsConnectorManager.reset();
    }

    public World getWorld()
    {
        return this.mWorld;
    }

    public PhysicsConnectorManager getPhysicsConnectorManager()
    {
        return this.mPhysicsConnectorManager;
    }

    public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector)
    {
        this.mPhysicsConnectorManager.add(pPhysicsConnector);
    }

    public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector)
    {
        this.mPhysicsConnectorManager.remove(pPhysicsConnector);
    }

    public Body createBody(final BodyDef pBodyDef)
    {
        return this.mWorld.createBody(pBodyDef);
    }

    public void destroyBody(final Body pBody)
    {
        this.mWorld.destroyBody(pBody);
    }

    public Joint createJoint(final JointDef pJointDef)
    {
        return this.mWorld.createJoint(pJointDef);
    }

    public void destroyJoint(final Joint pJoint)
    {
        this.mWorld.destroyJoint(pJoint);
    }

    public void setContactListener(final ContactListener pContactListener)
    {
        this.mWorld.setContactListener(pContactListener);
    }

    public void dispose()
    {
        this.mWorld.dispose();
    }
}

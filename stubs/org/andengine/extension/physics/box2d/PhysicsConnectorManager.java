// Stand-in for the AndEngine Box2D extension (GLES2-AnchorCenter; not served by any registry): only what the project calls.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/** The connectors of a physics world, updated in the order they were registered. */
public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> implements IUpdateHandler
{
    private static final long serialVersionUID = 1L;

    @Override
    public void onUpdate(final float pSecondsElapsed)
    {
        /* By index, so a connector may register or unregister connectors while they are updated. */
        for (int i = 0; i < this.size(); i++)
        {
            this.get(i).onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset()
    {
        for (int i = 0; i < this.size(); i++)
        {
            this.get(i).reset();
        }
    }

    /** The first connector of the shape, or null. */
    public PhysicsConnector findPhysicsConnectorByShape(final IEntity pShape)
    {
        for (int i = 0; i < this.size(); i++)
        {
            final PhysicsConnector physicsConnector = this.get(i);
            if (physicsConnector.getShape() == pShape)
            {
                return physicsConnector;
            }
        }
        return null;
    }

    /** The body connected to the shape, or null. */
    public Body findBodyByShape(final IEntity pShape)
    {
        final PhysicsConnector physicsConnector = this.findPhysicsConnectorByShape(pShape);
        return physicsConnector != null ? physicsConnector.getBody() : null;
    }
}

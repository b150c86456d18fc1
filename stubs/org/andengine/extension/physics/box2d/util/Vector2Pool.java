// Stand-in for the AndEngine Box2D extension (GLES2-AnchorCenter; not served by any registry): only what the project calls.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

/** Reuses Vector2 objects; a recycled vector must not be used afterwards. */
public class Vector2Pool
{
    private static final ArrayDeque<Vector2> POOL = new ArrayDeque<Vector2>();

    public static synchronized Vector2 obtain()
    {
        final Vector2 vector = POOL.poll();
        return vector != null ? vector.setZero() : new Vector2();
    }

    public static synchronized Vector2 obtain(final float pX, final float pY)
    {
        return obtain().set(pX, pY);
    }

    public static synchronized void recycle(final Vector2 pVector2)
    {
        POOL.push(pVector2);
    }
}

// Stand-in for the AndEngine Box2D extension (GLES2-AnchorCenter; not served by any registry): only what the project calls.
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants
{
    /** Pixels per Box2D metre. */
    float PIXEL_TO_METER_RATIO_DEFAULT = 32f;
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T>
{
    public ColorParticleInitializer(Color pColor)
    {
    }
}

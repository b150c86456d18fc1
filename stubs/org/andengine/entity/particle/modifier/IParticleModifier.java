// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.initializer.IParticleInitializer;

/** Would change a particle over its life; no particle is spawned. */
public interface IParticleModifier<T extends IEntity> extends IParticleInitializer<T>
{
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/** Would set up a new particle; no particle is spawned. */
public interface IParticleInitializer<T extends IEntity>
{
}

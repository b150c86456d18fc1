// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.particle.emitter;

/** Where particles would start. */
public interface IParticleEmitter
{
}

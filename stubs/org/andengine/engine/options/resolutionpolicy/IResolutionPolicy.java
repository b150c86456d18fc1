// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.options.resolutionpolicy;

/** How the render view is sized on the screen; nothing is drawn here, so it is only kept. */
public interface IResolutionPolicy
{
}

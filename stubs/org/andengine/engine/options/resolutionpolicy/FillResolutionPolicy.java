// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.options.resolutionpolicy;

/** The render view fills the screen. */
public class FillResolutionPolicy implements IResolutionPolicy
{
}

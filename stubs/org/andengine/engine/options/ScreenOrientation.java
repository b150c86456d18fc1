// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.engine.options;

public enum ScreenOrientation
{
    LANDSCAPE_FIXED
}

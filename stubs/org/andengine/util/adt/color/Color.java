// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.util.adt.color;

/** A colour; nothing is drawn, so it holds no values. */
public class Color
{
    public static final Color WHITE = new Color();
    public static final Color BLACK = new Color();
    public static final Color BLUE = new Color();
    public static final Color YELLOW = new Color();
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.font;

public interface IFont
{
    /** Height of one line of text in pixels (the font's size). */
    float getLineHeight();
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.opengl.vbo;

/** Nothing is drawn, so there are no buffers to manage; entities only take it along. */
public class VertexBufferObjectManager
{
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.util.exception;

/** The engine's checked exception. */
public class AndEngineException extends Exception
{
    private static final long serialVersionUID = 1L;

    public AndEngineException(String pMessage)
    {
        super(pMessage);
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.text.exception;

/** A text got more characters than it has room for (its initial text's length). */
public class OutOfCharactersException extends RuntimeException
{
    public OutOfCharactersException(String pMessage)
    {
        super(pMessage);
    }
}

// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A line of text in a font. It has room for as many characters as its initial text has.
 * Nothing is drawn, so its size is estimated: half the line height per character wide, one
 * line height high.
 */
public class Text extends Entity
{
    private final IFont font;
    private final int charactersMaximum;
    private CharSequence text;

    public Text(float pX, float pY, IFont pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY);
        font = pFont;
        charactersMaximum = pText.length();
        setText(pText);
    }

    public CharSequence getText()
    {
        return text;
    }

    public void setText(CharSequence pText)
    {
        if (pText.length() > charactersMaximum)
        {
            throw new OutOfCharactersException("Characters: maximum: '" + charactersMaximum + "' required: '" + pText.length() + "'.");
        }
        text = pText;
        width = pText.length() * font.getLineHeight() * 0.5f;
        height = font.getLineHeight();
    }
}

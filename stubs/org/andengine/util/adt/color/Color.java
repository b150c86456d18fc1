// Stand-in for AndEngine GLES2-AnchorCenter (not served by any registry): only what the project calls.
package org.andengine.util.adt.color;

/** A colour of red, green, blue and alpha, each from 0 to 1. */
public class Color
{
    public static final Color WHITE = new Color(1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0);
    public static final Color BLUE = new Color(0, 0, 1);
    public static final Color YELLOW = new Color(1, 1, 0);

    private float red;
    private float green;
    private float blue;
    private float alpha;

    public Color(float pRed, float pGreen, float pBlue)
    {
        this(pRed, pGreen, pBlue, 1);
    }

    public Color(float pRed, float pGreen, float pBlue, float pAlpha)
    {
        set(pRed, pGreen, pBlue, pAlpha);
    }

    public Color(Color pColor)
    {
        set(pColor);
    }

    public void set(float pRed, float pGreen, float pBlue, float pAlpha)
    {
        red = pRed;
        green = pGreen;
        blue = pBlue;
        alpha = pAlpha;
    }

    public void set(Color pColor)
    {
        set(pColor.red, pColor.green, pColor.blue, pColor.alpha);
    }

    public float getRed()
    {
        return red;
    }

    public float getGreen()
    {
        return green;
    }

    public float getBlue()
    {
        return blue;
    }

    public float getAlpha()
    {
        return alpha;
    }

    public void setAlpha(float pAlpha)
    {
        alpha = pAlpha;
    }

    @Override
    public String toString()
    {
        return "[" + red + ", " + green + ", " + blue + ", " + alpha + "]";
    }
}

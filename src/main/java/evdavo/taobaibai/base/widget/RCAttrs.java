/*
 * Contract for views with rounded corners or a circle shape, an optional stroke and background
 * clipping. Radii are read back as floats but set as int pixels.
 */
package evdavo.taobaibai.base.widget;

public interface RCAttrs {
    boolean isRoundAsCircle();

    void setRoundAsCircle(boolean roundAsCircle);


    float getTopLeftRadius();

    void setTopLeftRadius(int radius);


    float getTopRightRadius();

    void setTopRightRadius(int radius);


    float getBottomRightRadius();

    void setBottomRightRadius(int radius);


    float getBottomLeftRadius();

    void setBottomLeftRadius(int radius);


    int getStrokeWidth();

    void setStrokeWidth(int width);


    int getStrokeColor();

    void setStrokeColor(int color);


    void setClipBackground(boolean clipBackground);

    boolean isClipBackground();


    /**
     * Sets all four corners to one value.
     */
    void setRadius(int radius);
}

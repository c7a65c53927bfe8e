/*
 * Draws the pager indicator line as a rounded rectangle filled with a two-colour linear gradient.
 */
package com.evdavo.whitepeachplanet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class HXLinePagerIndicator extends LinePagerIndicatorEx {
    public HXLinePagerIndicator(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
                        // The gradient is rebuilt on each draw from the current line rectangle, so
                        // it follows the line as it moves. CLAMP holds the end colours past the
                        // edges.
                        LinearGradient linearGradient = new LinearGradient( getLineRect().left,  getLineRect().top,  getLineRect().right,  getLineRect().bottom, new int[]{Color.parseColor("#61EA6D"), Color.parseColor("#41E6DB")}, null, Shader.TileMode.CLAMP);
                        getPaint().setShader(linearGradient);

                        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());

    }
}

/* Stand-in for the VU meter library's view (not served here): draws three fixed bars. */
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VuMeterView extends View {
    private final Paint paint = new Paint();

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFB400);
    }

    /**
     * Three still bars, unlike the library's view, whose bars animate.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = getWidth() / 5f;
        float[] heights = {0.6f, 1f, 0.4f};
        for (int i = 0; i < heights.length; i++) {
            float left = barWidth * (2 * i);
            canvas.drawRect(left, getHeight() * (1 - heights[i]), left + barWidth, getHeight(), paint);
        }
    }
}

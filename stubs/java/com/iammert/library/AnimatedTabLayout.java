/* Stand-in for the animated tab layout library (not served here): draws a tab strip with its indicator. */
package com.iammert.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedTabLayout extends View {
    private final Paint paint = new Paint();

    public AnimatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF1B1F3B);
        paint.setColor(0xFFFFB400);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, getHeight() * 0.9f, getWidth() / 4f, getHeight(), paint);
    }
}

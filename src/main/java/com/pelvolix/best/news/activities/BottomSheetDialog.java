package com.pelvolix.best.news.activities;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows the given layout with the given theme, at the given gravity and x / y
 * offset, across the screen's width, with the given window animation style.
 */
public class BottomSheetDialog extends Dialog {

    public BottomSheetDialog(Context context, int x, int y, int layout, int theme, int gravity, int animationStyle) {
        super(context, theme);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = x;
        params.y = y;
        // MATCH_PARENT spans the window's width. x and y then shift it away from the edges that
        // gravity picks.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = gravity;
        window.setAttributes(params);
        // animationStyle is a style resource id, applied when the window shows and hides.
        window.setWindowAnimations(animationStyle);
    }
}

/*
 * Checks the splash screen's content and the two ways it moves on to the main screen. In the first
 * test the animation runs out after 3000 ms. In the second, back is pressed before that.
 */
package com.pelvolix.best.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolix.best.news.activities.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void theSplashShowsLogoAndNameThenOpensTheMainScreen() {
        Activity splash = AndroidSystem.launch();
        // The splash's own root is the first child of the content frame; it holds the logo first
        // and the name second.
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getColor(R.color.mycolor), ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(R.drawable.logo, shadowOf(((ImageView) root.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(splash.getString(R.string.app_name), ((TextView) root.getChildAt(1)).getText().toString());
        // After 3000 ms the splash has ended its animation and finished.
        idle(3000);
        assertTrue(splash.isFinishing());
        assertTrue(AndroidSystem.follow(splash) instanceof MainActivity);
    }

    @Test
    public void backOnTheSplashOpensTheMainScreen() {
        Activity splash = AndroidSystem.launch();
        // Back leaves before the animation ends, yet the main screen must still follow.
        splash.onBackPressed();
        assertTrue(AndroidSystem.follow(splash) instanceof MainActivity);
    }
}

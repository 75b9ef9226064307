/*
 * Checks two screens right after start: on the main screen, accepting the consent dialog shows the
 * answer as a toast. Main2Activity opens with its animated tab strip and a pager that has no
 * adapter yet.
 */
package com.pelvolix.best.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.iammert.library.AnimatedTabLayout;
import com.pelvolix.best.news.activities.Main2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

    @Test
    public void theMainScreenAsksForConsentAndShowsTheAnswer() {
        startMain();
        // Starting the main screen shows the consent dialog, and it is the newest alert dialog.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("Yes event", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void main2OpensWithItsTabsAndAnEmptyPager() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class);
        Main2Activity screen = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        assertTrue(screen.findViewById(R.id.atl) instanceof AnimatedTabLayout);
        // No adapter means the pager shows no pages when the screen opens.
        assertNull(((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter());
    }
}

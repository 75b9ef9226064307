/*
 * Checks where each link on the main screen leads by reading the intent it asked the system to
 * start. The links covered are the share chooser, the privacy page, the developer's store page
 * with its web fallback, the about dialog and the other-apps strip.
 */
package com.pelvolix.best.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelvolix.best.news.activities.MainActivity;
import com.pelvolix.best.news.activities.SongCatalog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LinksTest extends AppTest {

    @Test
    public void shareOffersTheAppsStoreLink() {
        MainActivity main = startMain();
        main.findViewById(R.id.fab_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, which carries the text as EXTRA_TEXT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Best Music  https://play.google.com/store/apps/details?id=com.pelvolix.best.news",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        MainActivity main = startMain();
        main.findViewById(R.id.text_police).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + main.getString(R.string.policy_url), nextStarted(main));
    }

    @Test
    public void ourAppsOpensTheDevelopersStorePageOrItsWebPage() {
        MainActivity main = startMain();
        main.findViewById(R.id.btn_our_apps).performClick();
        // Without package checks, the market link is started as it is.
        assertEquals(Intent.ACTION_VIEW + " market://developer?id=Pelvolix", nextStarted(main));
        // Once only an https browser resolves links, the market link cannot start, and the same
        // button opens the store's web page instead.
        installOnlyABrowser(main);
        main.findViewById(R.id.btn_our_apps).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/developer?id=Pelvolix", nextStarted(main));
    }

    @Test
    public void aboutShowsTheAppName() {
        MainActivity main = startMain();
        main.findViewById(R.id.btn_more_data).performClick();
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.abpoutapp), shadowOf(about).getTitle().toString());
        // The message is the app's name alone.
        assertEquals("Best Music", shadowOf(about).getMessage().toString());
    }

    @Test
    public void theOtherAppsStripOpensTheTappedEntrysStorePage() {
        MainActivity main = startMain();
        TextView title = row(main, R.id.recycl_ceatgoriz, 1).findViewById(R.id.txt_coment_categories);
        // Row 1 of the strip shows catalog entry 1, so the tap below must open that entry's page.
        assertEquals(SongCatalog.loadSongs().get(1).getTitle(), title.getText().toString());
        title.performClick();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.pelvolix.best.songrymks2020new10", nextStarted(main));
        // The tap starts exactly one activity: after nextStarted takes it, none is left queued.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }
}

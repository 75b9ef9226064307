/*
 * Covers the other-apps screen reached from the main screen: the catalog listing, the store page
 * that a tapped entry opens with its web fallback, the title search and the privacy link. Each
 * test opens the screen through open. open starts the main screen, taps its link and builds the
 * requested activity from the recorded intent.
 */
package com.pelvolix.best.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolix.best.news.activities.MainActivity;
import com.pelvolix.best.news.activities.SongCatalog;
import com.pelvolix.best.news.activities.more_centers;

import org.junit.Test;

public class MoreCentersTest extends AppTest {

    private static more_centers open() {
        MainActivity main = startMain();
        main.findViewById(R.id.txtMore_centers).performClick();
        more_centers more = (more_centers) AndroidSystem.follow(main);
        idle(100);
        return more;
    }

    /**
     * Counts the rows laid out in the RecyclerView, not the adapter's items. It idles a few frames
     * first, so a changed filter has been applied and drawn.
     */
    private static int listed(Activity more) {
        idle(100);
        return ((RecyclerView) more.findViewById(R.id.recycle_more_sections)).getChildCount();
    }

    private static String title(Activity more, int position) {
        return ((TextView) row(more, R.id.recycle_more_sections, position).findViewById(R.id.title_ads_in_row))
                .getText().toString();
    }

    @Test
    public void theCatalogIsListedAndATapOpensTheEntrysStorePage() {
        more_centers more = open();
        // The adapter holds one item for each catalog entry.
        assertEquals(SongCatalog.loadSongs().size(), ((RecyclerView) more.findViewById(R.id.recycle_more_sections)).getAdapter().getItemCount());
        assertEquals(SongCatalog.loadSongs().get(3).getTitle(), title(more, 3));
        // The title of row 3 opens that entry's market page.
        row(more, R.id.recycle_more_sections, 3).findViewById(R.id.title_ads_in_row).performClick();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.pelvolix.best.aymnamyn2020new10", nextStarted(more));

        // With only a browser installed, the market link no longer resolves. The icon tap then
        // falls back to the https page of the same entry.
        installOnlyABrowser(more);
        row(more, R.id.recycle_more_sections, 3).findViewById(R.id.img_ads_in_row).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.pelvolix.best.aymnamyn2020new10",
                nextStarted(more));
    }

    @Test
    public void theSearchFiltersByTitleShowsNothingWithoutAMatchAndClearingRestores() {
        more_centers more = open();
        int all = listed(more);
        SearchView search = (SearchView) ((Toolbar) more.findViewById(R.id.toolbar_mor_center)).getMenu()
                .findItem(R.id.action_search_in_centers).getActionView();
        // setQuery without submitting only changes the text, and that is enough for the list to
        // filter.
        search.setQuery("2019", false);
        // Seven catalog titles contain 2019.
        assertEquals(7, listed(more));
        for (int i = 0; i < 7; i++) {
            assertTrue(title(more, i).contains("2019"));
            // row 4 is the only ad row left; the others show none, whichever holder they got
            for (int slot : new int[] {R.id.ads_in_adapter_apps, R.id.adView1_apps, R.id.adView2_apps, R.id.adView3_apps}) {
                assertTrue(i == 4 || row(more, R.id.recycle_more_sections, i).findViewById(slot).getVisibility() == View.GONE);
            }
        }
        search.setQuery("2019 none", false);
        // A query that no title matches leaves the list empty.
        assertEquals(0, listed(more));
        search.setQuery("", false);
        // Clearing the query brings back as many rows as before, with the catalog's first entry at
        // the top.
        assertEquals(all, listed(more));
        assertEquals(SongCatalog.loadSongs().get(0).getTitle(), title(more, 0));
    }

    @Test
    public void thePrivacyPolicyOpensItsPage() {
        more_centers more = open();
        // text2 is this screen's privacy policy link.
        more.findViewById(R.id.text2).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + more.getString(R.string.policy_url), nextStarted(more));
    }
}

/*
 * Checks the main screen's track list: five tracks with their title, artist and duration, with the
 * horizontal list sharing the same adapter. It also checks the ad slots, which stay hidden on rows
 * 0 to 3 while row 4 shows one slot per binding.
 */
package com.pelvolix.best.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.MusicAdapter;

import com.google.android.gms.ads.AdView;
import com.pelvolix.best.news.activities.MainActivity;
import com.pelvolix.best.news.utils.AnimationHelper;

import org.junit.Test;

public class TrackListTest extends AppTest {
    /**
     * The four ad views that each row holds, in the order the rotation shows them.
     */
    private static final int[] AD_SLOTS = {R.id.ads_in_adapter, R.id.adView1, R.id.adView2, R.id.adView3};

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void everyShippedTrackIsListedWithTitleArtistAndDuration() {
        MainActivity main = startMain();
        // The titles keep a leading space just as the list shows them.
        String[] titles = {" Morning", " Evening", " Rain", " Desert Wind", " Night Road"};
        String[] durations = {"00:03", "00:04", "00:05", "00:03", "00:04"};
        RecyclerView tracks = main.findViewById(R.id.tracks);
        assertEquals(5, tracks.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            View row = row(main, R.id.tracks, i);
            assertEquals(titles[i], text(row, R.id.title));
            assertEquals("Best Music", text(row, R.id.artist));
            assertEquals(durations[i], text(row, R.id.duration));
        }
        // Both lists share one adapter, so the horizontal list shows the same first track.
        assertSame(tracks.getAdapter(), ((RecyclerView) main.findViewById(R.id.recycl_horizontal)).getAdapter());
        assertEquals(" Morning", text(row(main, R.id.recycl_horizontal, 0), R.id.title));
    }

    /** The row at position 4 is the only ad row; each of its bindings shows the next slot. */
    @Test
    public void theFourthRowShowsAnAdSlotThatRotatesOnEachBinding() {
        MainActivity main = startMain();
        for (int i = 0; i < 4; i++) {
            for (int slot : AD_SLOTS) {
                assertEquals(View.GONE, row(main, R.id.tracks, i).findViewById(slot).getVisibility());
            }
        }
        MusicAdapter adapter = (MusicAdapter) ((RecyclerView) main.findViewById(R.id.tracks)).getAdapter();
        // Five bindings make the slot wrap around: binding 4 gives 4 % 4 = 0, showing the first
        // slot again.
        for (int binding = 0; binding < 5; binding++) {
            View row = row(main, R.id.tracks, 4);
            for (int slot = 0; slot < 4; slot++) {
                AdView ad = row.findViewById(AD_SLOTS[slot]);
                assertEquals(slot == binding % 4 ? View.VISIBLE : View.GONE, ad.getVisibility());
                assertTrue(AnimationHelper.isValidAdUnit(ad.getAdUnitId()));
            }
            // Refreshing rebinds row 4 and moves it on to the next slot.
            adapter.refresh();
            idle(100);
        }
        // The top banner must carry a valid ad unit too.
        AdView banner = main.findViewById(R.id.on_top_firest);
        assertTrue(AnimationHelper.isValidAdUnit(banner.getAdUnitId()));
    }
}

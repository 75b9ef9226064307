/*
 * Drives the heart button on the track rows and checks what it stores through FavoritesDb. It also
 * checks how the favourites filter lists the stored tracks, and that a freshly started main screen
 * shows the stored heart again.
 */
package com.pelvolix.best.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.player.core.main.util.FavoritesDb;

import com.pelvolix.best.news.activities.MainActivity;

import org.junit.Test;

public class FavouritesTest extends AppTest {

    private static ImageButton heart(MainActivity main, int position) {
        return row(main, R.id.tracks, position).findViewById(R.id.ib_fav);
    }

    private static int heartIcon(MainActivity main, int position) {
        // Icons are compared by the drawable resource they were created from.
        return shadowOf(heart(main, position).getDrawable()).getCreatedFromResId();
    }

    private static int listed(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.tracks)).getAdapter().getItemCount();
    }

    @Test
    public void aHeartedTrackIsStoredShownAloneAndHeartedAgainAfterARestart() {
        MainActivity main = startMain();
        heart(main, 2).performClick();
        idle(100);
        assertEquals(main.getString(R.string.succss_add_to_fafvorit), alertText());
        // Hearting row 2 stores a single row whose id and song_name are both 2, read back as
        // integers.
        assertEquals("[{\"id\":2,\"song_name\":2}]", new FavoritesDb(main).query("select * from favorites", "test"));

        click(main, R.id.btn_fav_data);
        assertEquals(1, listed(main));
        // The filtered list holds only the hearted track, now at position 0.
        assertEquals(" Rain", ((android.widget.TextView) row(main, R.id.tracks, 0).findViewById(R.id.title)).getText().toString());
        click(main, R.id.btn_all_data);
        assertEquals(5, listed(main));

        // A second MainActivity reads the same database, so row 2 shows the filled heart and row 1
        // does not.
        MainActivity restarted = startMain();
        assertEquals(R.drawable.fav, heartIcon(restarted, 2));
        assertEquals(R.drawable.unlike, heartIcon(restarted, 1));
    }

    @Test
    public void unheartingRemovesTheTrackAndWithNoneStoredTheFilterSaysSo() {
        MainActivity main = startMain();
        heart(main, 3).performClick();
        idle(100);
        // A second tap on the same heart removes the track, leaving the table empty.
        heart(main, 3).performClick();
        idle(100);
        assertEquals(main.getString(R.string.ok_remove_from_fafvorite), alertText());
        assertEquals("[]", new FavoritesDb(main).query("select * from favorites", "test"));

        click(main, R.id.btn_fav_data);
        assertEquals(main.getString(R.string.no_favorite), alertText());
        // With nothing stored, the filter only alerts and leaves all five tracks listed.
        assertEquals(5, listed(main));
    }
}

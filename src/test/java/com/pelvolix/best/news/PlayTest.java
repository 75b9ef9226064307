package com.pelvolix.best.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvolix.best.news.activities.MainActivity;
import com.pelvolix.best.news.utils.AnimationHelper;

import org.junit.Test;

public class PlayTest extends AppTest {

    @Test
    public void tappingARowPlaysItAndTappingItAgainStops() {
        MainActivity main = startMain();
        tapRow(main, 1);
        assertTrue(AnimationHelper.player.isPlaying());
        assertEquals(" Evening", paneText(main, R.id.txt_track_name));
        assertEquals("00:04", paneText(main, R.id.duration));
        idle(2900);
        assertEquals("00:02", paneText(main, R.id.time));
        tapRow(main, 1);
        assertNull(AnimationHelper.player);
    }
}

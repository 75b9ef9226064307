/*
 * Plays the shipped tracks through the main screen and checks the shared player in AnimationHelper
 * and the player pane's texts and icons. In list order the tracks are Morning, Evening, Rain,
 * Desert Wind and Night Road. Their lengths come from the WAV data: the first ends within 3.1 s,
 * the last within 4.1 s, and the second shows a length of 00:04, and the timing tests rely on
 * these lengths. Time advances only through idle, so each wait is main-looper time, except where a
 * test sleeps for the polling thread.
 */
package com.pelvolix.best.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pelvolix.best.news.activities.MainActivity;
import com.pelvolix.best.news.utils.AnimationHelper;

import org.junit.Test;

public class PlayTest extends AppTest {

    private static int icon(MainActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Presses the button, keeps it down while time passes frame by frame, then releases it and
     * lets one more frame run.
     */
    private static void hold(View button, long millis) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(millis);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(15);
    }

    @Test
    public void tappingARowPlaysItAndTappingItAgainStops() {
        MainActivity main = startMain();
        tapRow(main, 1);
        assertTrue(AnimationHelper.player.isPlaying());
        assertEquals(" Evening", paneText(main, R.id.txt_track_name));
        assertEquals(R.mipmap.big_paus, icon(main, R.id.stop_all));
        // Tapping the row that plays stops and releases the player, leaving it null.
        tapRow(main, 1);
        assertNull(AnimationHelper.player);
    }

    /** PlayerService's once-a-second display: time, progress and the track's length. */
    @Test
    public void theTimeProgressAndLengthFollowThePlayingTrack() {
        MainActivity main = startMain();
        tapRow(main, 1);
        // At 2.9 s the display shows the whole seconds elapsed. The bar counts seconds too:
        // progress 2 of a maximum of 4 for the 4-second track.
        idle(2900);
        assertEquals("00:02", paneText(main, R.id.time));
        assertEquals("00:04", paneText(main, R.id.duration));
        SeekBar progress = main.findViewById(R.id.pane_anchor).findViewById(R.id.progress);
        assertEquals(2, progress.getProgress());
        assertEquals(4, progress.getMax());
    }

    @Test
    public void pastTheServicesTrackEndPlaybackPauses() {
        MainActivity main = startMain();
        tapRow(main, 2);
        // The player keeps Rain, but the service now times against the shorter first track. By 4.9
        // s playback has paused without moving on to another track.
        AnimationHelper.currentSong = AnimationHelper.songs.get(0);
        idle(4900);
        assertFalse(AnimationHelper.player.isPlaying());
        assertTrue(AnimationHelper.player.getCurrentPosition() < 5000);
        assertEquals(" Rain", paneText(main, R.id.txt_track_name));
    }

    @Test
    public void stopAllPausesAndWhenNothingPlaysStartsTheCurrentTrackAgain() {
        MainActivity main = startMain();
        tapRow(main, 2);
        idle(1000);
        MediaPlayer first = AnimationHelper.player;
        // The first press pauses the playing track and swaps the icon to play.
        click(main, R.id.stop_all);
        assertFalse(first.isPlaying());
        assertEquals(R.mipmap.pig_play, icon(main, R.id.stop_all));
        // With nothing playing, the press builds a new player for the same track from its start
        // instead of resuming the paused one.
        click(main, R.id.stop_all);
        assertNotSame(first, AnimationHelper.player);
        assertTrue(AnimationHelper.player.isPlaying());
        assertTrue(AnimationHelper.player.getCurrentPosition() < 500);
        assertEquals(" Rain", paneText(main, R.id.txt_track_name));
        assertEquals(R.mipmap.big_paus, icon(main, R.id.stop_all));
    }

    @Test
    public void nextAndPreviousFollowTheTappedRowAndWrapAtBothEnds() {
        MainActivity main = startMain();
        tapRow(main, 1);
        // Next follows the last tapped row, moving from Evening at 1 to Rain at 2.
        click(main, R.id.next_main);
        assertEquals(" Rain", paneText(main, R.id.txt_track_name));
        tapRow(main, 4);
        // From the last row, next wraps to the first, and previous from the first wraps to the
        // last.
        click(main, R.id.next_main);
        assertEquals(" Morning", paneText(main, R.id.txt_track_name));
        click(main, R.id.previous_main);
        assertEquals(" Night Road", paneText(main, R.id.txt_track_name));
        click(main, R.id.previous_main);
        assertEquals(" Desert Wind", paneText(main, R.id.txt_track_name));
        assertTrue(AnimationHelper.player.isPlaying());
    }

    @Test
    public void theEndOfATrackPlaysTheNextAndTheLastWrapsToTheFirst() {
        MainActivity main = startMain();
        tapRow(main, 0);
        // The first track ends within 3.1 s and the next one starts, moving currentIndex to 1.
        idle(3100);
        assertEquals(" Evening", paneText(main, R.id.txt_track_name));
        assertEquals(1, AnimationHelper.currentIndex);
        tapRow(main, 4);
        // The last track ends within 4.1 s, and playback wraps to the first track and keeps
        // playing.
        idle(4100);
        assertEquals(" Morning", paneText(main, R.id.txt_track_name));
        assertTrue(AnimationHelper.player.isPlaying());
    }

    @Test
    public void holdingForwardSeeksLaterRewindEarlierAndDraggingTheBarSeeksThere() {
        MainActivity main = startMain();
        tapRow(main, 2);
        idle(1000);
        int start = AnimationHelper.player.getCurrentPosition();
        hold(main.findViewById(R.id.forward_main), 150);
        int forward = AnimationHelper.player.getCurrentPosition();
        // A 150 ms hold moves more than 400 ms ahead, so forward seeks faster than playback runs.
        assertTrue(forward + " after holding forward from " + start, forward > start + 400);
        hold(main.findViewById(R.id.rewind_main), 60);
        int rewound = AnimationHelper.player.getCurrentPosition();
        assertTrue(rewound + " after holding rewind from " + forward, rewound < forward);
        SeekBar progress = main.findViewById(R.id.pane_anchor).findViewById(R.id.progress);
        // The listener is called directly with fromUser true, as a drag would do. Progress is in
        // seconds, so 3 seeks to 3000 ms, checked within one 15 ms frame of playback.
        shadowOf(progress).getOnSeekBarChangeListener().onProgressChanged(progress, 3, true);
        idle(15);
        assertTrue(Math.abs(AnimationHelper.player.getCurrentPosition() - 3000) <= 15);
    }

    @Test
    public void eachHoldOfForwardStartsAgainWithTheSmallestStep() {
        MainActivity main = startMain();
        tapRow(main, 2);
        // Pausing keeps playback from moving the position, so only the holds change it.
        click(main, R.id.stop_all);
        int start = AnimationHelper.player.getCurrentPosition();
        hold(main.findViewById(R.id.forward_main), 60);
        int first = AnimationHelper.player.getCurrentPosition() - start;
        idle(100);
        hold(main.findViewById(R.id.forward_main), 60);
        // Equal holds move equal distances. If the first hold moved 300 ms, the second ends at
        // start + 600, which shows that the step starts again with each hold.
        assertEquals(start + 2 * first, AnimationHelper.player.getCurrentPosition());
    }

    /** The player fails while the progress thread polls it: the track starts again on the main thread. */
    @Test
    public void anErrorWhilePollingStartsTheTrackAgainOnTheMainThread() throws InterruptedException {
        MainActivity main = startMain();
        tapRow(main, 2);
        click(main, R.id.stop_all);
        // The sleep lets the running poll see the pause and end before the player is replaced.
        Thread.sleep(200);
        // A player whose isPlaying throws, as a released one does, makes the next poll fail.
        AnimationHelper.player = new MediaPlayer() {
            @Override
            public boolean isPlaying() {
                throw new IllegalStateException("released");
            }
        };
        Throwable[] crash = new Throwable[1];
        // MainActivity is the poll's Runnable. Running it on a new thread mirrors the progress
        // thread, and the handler records any exception that escapes.
        Thread poll = new Thread(main);
        poll.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        poll.start();
        poll.join();
        // Idling runs the restart on the main thread. The failed poll must not crash, and Rain
        // must play again.
        idle(100);
        assertNull(crash[0]);
        assertTrue(AnimationHelper.player.isPlaying());
        assertEquals(" Rain", paneText(main, R.id.txt_track_name));
    }
}

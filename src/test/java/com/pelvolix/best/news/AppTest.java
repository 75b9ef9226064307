package com.pelvolix.best.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelvolix.best.news.activities.MainActivity;
import com.pelvolix.best.news.music.Song;
import com.pelvolix.best.news.utils.AnimationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

/** Starts the app as Android does, with the system's part that Robolectric lacks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public abstract class AppTest {

    @Before
    public void startSystem() {
        // a new process: the app's shared state starts empty
        AnimationHelper.currentIndex = 0;
        AnimationHelper.currentSong = new Song();
        // time passes only when a test lets it: the rows' endless ripple would otherwise keep
        // every idle going
        ShadowChoreographer.setPaused(true);
        // Both must be in place before any activity starts, since the screens prepare media and
        // bind the service as they open.
        AndroidSystem.provideMedia();
        AndroidSystem.providePlayerService();
    }

    @After
    public void stopPlayback() throws InterruptedException {
        // MainActivity.run() polls while a track plays: it ends once it sees the pause
        if (AnimationHelper.player != null && AnimationHelper.player.isPlaying()) {
            AnimationHelper.player.pause();
            // 200 ms gives the polling thread time to end before the player is released under it.
            Thread.sleep(200);
        }
        // Every test ends with no player, so the next one starts from nothing.
        AnimationHelper.stopPlayer();
    }

    /** Lets time pass frame by frame, as the screen would. */
    static void idle(long millis) {
        // Steps of 15 ms, the last one shorter. For example, idle(100) runs six steps of 15 ms and
        // one of 10 ms.
        for (long passed = 0; passed < millis; passed += 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(15, millis - passed)));
        }
    }

    /** Launches the app and lets the splash hand over to the main screen. */
    static MainActivity startMain() {
        Activity splash = AndroidSystem.launch();
        // Three seconds cover the splash before it asks for the main screen.
        idle(3000);
        MainActivity main = (MainActivity) AndroidSystem.follow(splash);
        idle(100);
        return main;
    }

    /** A text of the player pane (the rows hold views with the same ids). */
    static String paneText(Activity main, int id) {
        // Scoped to pane_anchor: an activity-wide lookup could return a row's view first.
        return ((TextView) main.findViewById(R.id.pane_anchor).findViewById(id)).getText().toString();
    }

    static String alertText() {
        // Throws ClassCastException when the latest dialog is of another type.
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    /** The store app is missing: only a browser opens links, and only https ones. */
    static void installOnlyABrowser(Activity activity) {
        // A made-up component; no real app stands behind it.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Browser");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, https);
        // From here on, startActivity throws ActivityNotFoundException for an intent that no
        // registered activity handles. A market link then fails and the https one opens.
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    static String nextStarted(Activity activity) {
        // Throws when nothing was started, since the intent is then null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getAction() + " " + intent.getDataString();
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The holder is null for a row that is not laid out, so the position must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // 100 ms lets the click's posted work and animation run.
        idle(100);
    }

    static View tapRow(MainActivity main, int position) {
        View row = row(main, R.id.tracks, position);
        // The tap goes to the row's liner_mucis_view, not to the item view itself.
        row.findViewById(R.id.liner_mucis_view).performClick();
        idle(100);
        return row;
    }
}

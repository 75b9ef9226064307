package com.pelvolix.best.news.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import com.pelvolix.best.news.R;
import com.pelvolix.best.news.activities.Category;
import com.pelvolix.best.news.activities.SongCatalog;
import com.pelvolix.best.news.music.Song;

import java.util.ArrayList;

/**
 * Playback state shared by the screens, the adapters and PlayerService, and the click animation
 * that every tapped control plays.
 */
public class AnimationHelper {
    /**
     * Final and shared by every screen. Change its content rather than replacing the list, or the
     * holders keep the old one.
     */
    public static final ArrayList<Song> songs = new ArrayList<>();
    public static MediaPlayer player;
    /** Index in songs of the track that plays, or was tapped last. */
    public static int currentIndex;
    /** The track that plays; an empty song until one is chosen, so PlayerService can read it. */
    public static Song currentSong = new Song();
    public static int lastPosition;
    public static int progressSeconds;
    /** The catalog's entries, which more_centers restores when its search is cleared or closed. */
    public static final ArrayList<Category> appList = new ArrayList<>();
    public static final Interpolator interpolator = new OvershootInterpolator();

    public static Animation createClickAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.click);
    }

    /** True for an id in the ad network's form, e.g. ca-app-pub-0000000000000000/0000000000. */
    public static boolean isValidAdUnit(String adUnitId) {
        // matches needs the whole string to fit. Extra text, or a digit count other than 16 and
        // 10, gives false, and so does null.
        return adUnitId != null && adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}");
    }

    /** Stops and releases the player and leaves it null. */
    public static void stopPlayer() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // never prepared: nothing to stop
            }
            // release runs even when stop threw, so the player is always freed.
            player.release();
            // Callers test for null to know that nothing is loaded, so this must follow release.
            player = null;
        }
    }

    public static void initialize() {
        // Clearing first lets a second call refill the list without duplicating entries.
        appList.clear();
        appList.addAll(SongCatalog.loadSongs());
    }
}

/*
 * Plays audio tracks bundled in the app's "mp" asset folder and lists them in recycler views. The
 * song list, the single media player and the current index are shared static fields of
 * AnimationHelper that nearly every method here reads or writes. Starting a track goes through
 * playTrack: it reconfigures the shared player, chains to the next track on completion, and starts
 * a background thread (this activity's own run) that pushes progress to the seek bar and time
 * label. Favorites live in a FavoritesDb table keyed by track number that also holds each song's
 * list position, which loadFavorites maps back onto the shared list. A chosen track can be copied
 * to external storage, registered in the media store and set as ringtone, notification or alarm
 * sound, but only once the storage and system-settings write grants exist. Banner and interstitial
 * ads load only when their unit ids pass AnimationHelper.isValidAdUnit, and an interstitial is
 * shown after each successful track start.
 */
package com.pelvolix.best.news.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import co.ceryle.radiorealbutton.RadioRealButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.consent.dialog.ConsentManager;
import com.pelvolix.best.news.R;
import com.pelvolix.best.news.utils.AnimationHelper;
import app.player.core.main.util.FavoritesDb;
import app.ui.list.MusicAdapter;
import com.pelvolix.best.news.music.Song;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Runnable so that each playTrack call can hand the activity itself to a new thread,
 * whose run then polls the shared player until playback ends.
 */
public class MainActivity extends BasePlayerActivity implements PageEventListener
        , Runnable {
    private Button closeButton;
    /**
     * Track-list selection keyed by AnimationHelper.currentIndex; an entry is present only while
     * selected, since the click handler deletes it on deselection rather than storing false.
     */
    private SparseBooleanArray selectedTracks;
    private AdView bannerAd;
    private Button callButton;
    /**
     * List position of the song whose ringtone menu was opened last, kept so that
     * onRequestPermissionsResult can reopen the settings dialog for the same song after a storage
     * grant.
     */
    int ringtonePosition;
    private Button clockButton;
    private BottomSheetDialog bottomDialog;
    private TextView durationView;
    FavoritesDb dbHelper;
    CategoryAdapter categoryAdapter;
    RecyclerView categoryList;
    RadioRealButton allDataButton, favDataButton, moreDataButton, ourAppsButton;
    RecyclerView trackList;
    RecyclerView horizontalList;
    /**
     * Created in the constructor, so it binds to the looper of the thread that constructs the
     * activity; SeekRepeater runs are posted and reposted through it.
     */
    private Handler handler;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the forward button; SeekRepeater
     * keeps rescheduling itself only while this flag or rewindHeld is set.
     */
    private boolean forwardHeld;

    private Button notifyButton;
    ImageView nextButton;
    LinearLayout paneAnchor;
    LinearLayout progressPanel;
    TextView artistView;
    TextView trackView;
    TextView timeView;
    AdRequest adRequest;
    MusicAdapter trackAdapter;
    InterstitialAd interstitialAd;
    /**
     * Milliseconds the next SeekRepeater step adds to or takes from the current position; reset to
     * 0 on each press and grown by 50 per step.
     */
    public int seekOffset;
    /**
     * Set to true when the play/pause button pauses the shared player.
     */
    boolean paused;
    private boolean rewindHeld;
    ImageView previousButton;
    ImageView forwardButton;
    ImageView rewindButton;
    ImageView stopButton;
    /**
     * One-second alpha animations that createFadeIn and createFadeOut rebuild around each list
     * load.
     */
    AlphaAnimation fadeIn, fadeOut;
    ImageView shareButton;
    /**
     * Display title of the playing track, derived in playTrack and shown by showPlayingState.
     */
    String currentTitle;
    private SeekBar progressBar;

    /**
     * Starts with no ad request, both seek flags off and ringtonePosition pointing at the first
     * song.
     */
    public MainActivity() {
        this.selectedTracks = new SparseBooleanArray();
        this.adRequest = null;
        this.handler = new Handler();
        this.forwardHeld = false;
        this.rewindHeld = false;
        this.ringtonePosition = 0;
    }

    /**
     * Marks the song whose title matches the one at position (case-insensitive) with playing and
     * clears the flag on all others, so at most one title group is flagged. Any exception, such as
     * an index out of range, is swallowed and the adapter is not refreshed.
     */
    private void markPlaying(int position, boolean playing) {
        try {
            int i = 0;
            while (i < AnimationHelper.songs.size()) {
                // Titles are compared rather than indices, so every entry sharing the title at
                // position gets the flag. For example, with titles a, b, a and position 2, entries
                // 0 and 2 get the flag and entry 1 is cleared.
                if (AnimationHelper.songs.get(i).getTitle().equalsIgnoreCase(AnimationHelper.songs.get(position).getTitle())) {
                    AnimationHelper.songs.get(i).setPlaying(playing);
                } else {
                    AnimationHelper.songs.get(i).setPlaying(false);
                }
                i++;
            }
            // Refreshing after the full pass redraws the adapter once per call, not once per song.
            trackAdapter.refresh();
        } catch (Exception ex) {

        }

    }

    /**
     * Thin wrapper over loadAd.
     */
    private void loadBanner(AdView adView) {
        loadAd(adView);
    }

    /**
     * Builds a new bottom sheet on each call, so its listeners capture this call's selected
     * position. Each of the three set buttons passes exactly one true flag to
     * applyRingtoneSetting, and the fourth button only dismisses the sheet; the set buttons leave
     * the sheet open.
     */
    private void showSettingsDialog(final int selected) {
        bottomDialog = new BottomSheetDialog(this, 0, 0, R.layout.bootom_dialog, R.style.Theme_dialog, Gravity.BOTTOM, R.style.pop_anim_style);
        callButton = bottomDialog.findViewById(R.id.btn_set_call);
        notifyButton = bottomDialog.findViewById(R.id.btn_set_notify);
        clockButton = bottomDialog.findViewById(R.id.btn_set_clock);
        closeButton = bottomDialog.findViewById(R.id.btn_set_all);
        callButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRingtoneSetting(selected, true, false, false);
            }
        });
        notifyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRingtoneSetting(selected, false, true, false);
            }
        });
        clockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRingtoneSetting(selected, false, false, true);
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }


    /**
     * Shows the interstitial loaded so far; the listener set in onCreate loads a new one after
     * each close, so a later call has an ad ready.
     */
    private void showInterstitial() {
        this.interstitialAd.show();
    }

    /**
     * Touches views, so it must run on the UI thread, which showPlayingRunnable arranges. Because
     * it reloads the banner, a new banner request goes out on every track start.
     */
    private void showPlayingState() {
        this.trackView.setText(this.currentTitle);

        this.stopButton.setImageResource(R.mipmap.big_paus);
        loadBanner(this.bannerAd);
    }

    /**
     * On API 23 and later two grants are checked in order: storage access through
     * checkWritePermission, then the system-settings write grant. Missing either ends the call
     * without saving. The user then has to choose the action again, except that a storage grant
     * reopens the dialog from onRequestPermissionsResult.
     */
    void applyRingtoneSetting(int position, boolean saveAsCall, boolean saveAsNotify, boolean saveAsAlarm) {
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            if (!checkWritePermission()) {
                return;
            } else if (!Settings.System.canWrite(this)) {
                // Opens the system screen for the settings-write grant; the "package:" URI scopes
                // that screen to this app.
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + getBaseContext().getPackageName()));
                startActivity(intent);
                return;
            }
        }
        // The song is located by index into the shared list, so position must still be valid
        // after the list was reloaded or filtered.
        saveRingtone(AnimationHelper.songs.get(position).getTitle(), saveAsCall, saveAsNotify, saveAsAlarm);
    }

    /**
     * Plain platform dialog whose one OK button only dismisses it; the context parameter lets
     * callers pass any activity.
     */
    public void showMessage(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The parameter shadows the bannerAd field, and a local request is built, so the adRequest
     * field stays untouched. Nothing loads when the ad unit id fails
     * AnimationHelper.isValidAdUnit.
     */
    void loadAd(AdView bannerAd) {
        AdRequest adRequest2 = new AdRequest.Builder().build();
        if (AnimationHelper.isValidAdUnit(bannerAd.getAdUnitId())) {
            bannerAd.loadAd(adRequest2);
        }
    }

    /**
     * Normal-style SweetAlertDialog used for the empty-favorites notice; showSuccessAlert is the
     * success-styled counterpart.
     */
    void showAlert(String title, String message) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    /**
     * Copies asset mp/filename into myRingtonFolder/Audio under external storage and registers the
     * copy in the media store with the requested flags. It then makes the copy the default sound
     * of one type. The same filename serves as asset name, target file name and media title.
     */
    void saveRingtone(String filename, boolean isRingtone, boolean isNotification, boolean isAlarm) {
        int type;
        String key;
        File ringtoneDir = new File(Environment.getExternalStorageDirectory(), "/myRingtonFolder/Audio/");
        // mkdirs also creates missing parent folders; its result is not checked, so a failed
        // creation shows up as an IOException when the output stream opens.
        if (!ringtoneDir.exists()) {
            ringtoneDir.mkdirs();
        }
        String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/myRingtonFolder/Audio/";
        // The directory string already ends in a slash and another "/" is appended; java.io.File
        // normalises the doubled separator.
        File ringtoneFile = new File(appDir + "/", filename);
        ContentResolver resolver = getContentResolver();

        // try-with-resources closes both streams even when the copy fails partway.
        try (InputStream input = getBaseContext().getAssets().open("mp/" + filename);
             OutputStream out = new FileOutputStream(ringtoneFile)) {
            // Copies in 1 KB chunks and writes only len bytes of each chunk. A 2348-byte file, for
            // example, takes two full chunks and a final read of 300 bytes; read then returns -1
            // and the loop ends.
            byte[] buf = new byte[1024];
            while (true) {
                int len = input.read(buf);
                if (len == -1) {
                    break;
                }
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            // A missing or partial copy is neither registered nor set as a sound.
            return;
        }

        // Uses MediaStore's raw column names: file path, title, MIME type, size in bytes, artist
        // taken from the app name, and the three sound-type flags. is_music is set to false.
        ContentValues values = new ContentValues();
        values.put("_data", ringtoneFile.getAbsolutePath());
        values.put("title", filename);
        values.put("mime_type", "audio/mp3");
        values.put("_size", Long.valueOf(ringtoneFile.length()));
        values.put("artist", getString(R.string.app_name));
        values.put("is_ringtone", Boolean.valueOf(isRingtone));
        values.put("is_notification", Boolean.valueOf(isNotification));
        values.put("is_alarm", Boolean.valueOf(isAlarm));
        values.put("is_music", Boolean.valueOf(false));
        // getContentUriForPath chooses the audio table from the file's path. The row URI returned
        // by insert is the value both default-sound settings below receive.
        Uri uri = resolver.insert(MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath()), values);
        try {
            // Later flags take priority, so alarm wins when several are set.
            key = "ringtone";
            type = RingtoneManager.TYPE_RINGTONE;
            if (isNotification) {
                type = RingtoneManager.TYPE_NOTIFICATION;
                key = "notification_sound";
            }
            if (isAlarm) {
                key = "alarm_alert";
                type = RingtoneManager.TYPE_ALARM;
            }

            // Sets the default through RingtoneManager and also writes the same URI under the
            // matching system setting key, e.g. "alarm_alert" for TYPE_ALARM.
            RingtoneManager.setActualDefaultRingtoneUri(
                    MainActivity.this, type, uri);
            Settings.System.putString(resolver, key, uri.toString());
            // The success alert appears only after both writes complete; any throwable from them
            // is logged and no alert is shown.
            showSuccessAlert("ok", getString(R.string.successful));

        } catch (Throwable t) {
            Log.e("t==", t.toString());
        }
    }

    /**
     * Each row's song_name holds a list position, so the song at that index in the shared list
     * gets its favorite flag and is collected. With apply set and at least one match, the shared
     * list is replaced by the favorites alone. With apply clear, the full list stays and is only
     * refreshed to show the flags. An empty result shows the no-favorites alert in both cases.
     */
    public void applyFavorites(JSONArray jsonArr, boolean apply) {
        ArrayList<Song> favorites = new ArrayList<>();
        int i = 0;
        try {
            // An out-of-range position ends the loop through the IndexOutOfBoundsException catch,
            // and the favorites gathered before it are still used.
            for (; i < jsonArr.length(); i++) {
                JSONObject row = jsonArr.getJSONObject(i);
                AnimationHelper.songs.get(row.getInt("song_name")).setFavorite(true);
                favorites.add(AnimationHelper.songs.get(row.getInt("song_name")));
            }
        } catch (IndexOutOfBoundsException e) {
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // With apply set but nothing matched, neither branch runs, so the list is not refreshed
        // and only the alert below appears.
        if (favorites.size() > 0 && apply) {
            AnimationHelper.songs.clear();
            AnimationHelper.songs.addAll(favorites);
            trackAdapter.refresh();
        } else if (!apply) {
            trackAdapter.refresh();
        }
        if (favorites.size() == 0) {
            showAlert(getString(R.string.favorit), getString(R.string.no_favorite));
        }
    }

    /**
     * Reads all favorite rows from FavoritesDb as one string; when that looks non-empty, parses it
     * as a JSON array and hands it to applyFavorites. Three or fewer characters after trimming
     * count as no favorites. The alert for that case appears only when apply is set, so the silent
     * refresh at startup and after reloading all tracks stays quiet.
     */
    void loadFavorites(boolean apply) {
        createFadeIn();
        dbHelper = new FavoritesDb(getBaseContext());
        String sqlQuery = "select * from " + dbHelper.tableName;
        String rows = dbHelper.query(sqlQuery, "jsnnsn");
        if (rows.trim().length() > 3) {
            Log.e("jsn=", rows);
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(rows);
            } catch (JSONException e) {
                createFadeOut();
                e.printStackTrace();
            }
            // An empty parsed array skips applyFavorites, so no alert appears in that case.
            if (jsonArray.length() > 0) {
                applyFavorites(jsonArray, apply);
            }
        } else {
            createFadeOut();
            if (apply) {
                showAlert(getString(R.string.favorit), getString(R.string.no_favorite));
            }
        }
        createFadeOut();
    }

    @Override
    public void onStopTrack(int position) {
        // Passing false to markPlaying clears the playing flag on matching and non-matching songs
        // alike, so every flag is cleared before the shared player stops.
        markPlaying(position, false);
        AnimationHelper.stopPlayer();

    }

    /**
     * Success-styled counterpart of showAlert, used after saving a ringtone and after adding or
     * removing a favorite.
     */
    void showSuccessAlert(String title, String message) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    @Override
    public void onRingtoneMenu(int position) {
        // The position is stored before the dialog opens, so onRequestPermissionsResult can reopen
        // it for the same song.
        ringtonePosition = position;
        showSettingsDialog(position);
    }

    @Override
    public void onFavoriteAdded(int position) {
        Log.e("song_name=", AnimationHelper.songs.get(position).getTitle() + " id=:" + AnimationHelper.songs.get(position).getTrackNumber());
        dbHelper = new FavoritesDb(MainActivity.this);
        // Deleting any row with this track number before the insert keeps at most one row per
        // track.
        dbHelper.execute("delete from " + dbHelper.tableName + " where id=" + AnimationHelper.songs.get(position).getTrackNumber());

        ContentValues values = new ContentValues();
        // The row stores the list position as song_name and the track number as id. For example,
        // the fourth song of the full list, loaded with track number 3, gives song_name 3 and id
        // 3.
        values.put("song_name", Integer.valueOf(position));
        values.put("id", Integer.valueOf(AnimationHelper.songs.get(position).getTrackNumber()));
        dbHelper.insert(values, dbHelper.tableName);
        showSuccessAlert(getString(R.string.favorit), getString(R.string.succss_add_to_fafvorit));
    }

    @Override
    public void onFavoriteRemoved(int position) {
        dbHelper = new FavoritesDb(this);
        // Removes by track number, so the row goes whatever list position the song has now; the
        // shared list and its flags are not changed here.
        dbHelper.execute("delete from " + dbHelper.tableName + " where id=" + AnimationHelper.songs.get(position).getTrackNumber());
        showSuccessAlert(getString(R.string.favorit), getString(R.string.ok_remove_from_fafvorite));
    }

    @Override
    public void onPlayTrack(int position) {
        this.artistView.setText("");
        // The duration label comes from the song's stored seconds before playback starts, e.g. 215
        // shows as "03:35"; the artist label is blanked.
        this.durationView.setText(DateUtils.formatElapsedTime(AnimationHelper.songs.get(position).getDuration()));
        playTrack(position);
    }

    /**
     * Order matters: the UI update is posted first, then the song flags are set, then the shared
     * player is stopped, configured and started, and a new progress thread is launched last. Each
     * call installs a new completion listener and starts another polling thread.
     */
    public void playTrack(final int position) {
        // Strips every digit and then the last dot-suffix, e.g. "05 Song.mp3" becomes " Song.mp3"
        // and then " Song".
        this.currentTitle = AnimationHelper.songs.get(position).getTitle().replaceAll("[0-9]", "").replaceFirst("[.][^.]+$", "");

        postPlayingState();
        this.paneAnchor.setVisibility(View.VISIBLE);
        this.progressPanel.setVisibility(View.VISIBLE);
        markPlaying(position, true);
        this.paneAnchor.setVisibility(View.VISIBLE);
        // Stops any current playback before the shared player gets a new data source; a player is
        // created if none exists afterwards.
        AnimationHelper.stopPlayer();
        if (AnimationHelper.player == null) {
            AnimationHelper.player = new MediaPlayer();
        }
        // On completion the index advances and wraps to 0 after the last song, e.g. with 5 songs
        // index 4 becomes 0; an index already past the end also takes the else branch and restarts
        // at 0.
        AnimationHelper.player.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaplayer) {
                try {
                    if (AnimationHelper.currentIndex < AnimationHelper.songs.size() - 1) {
                        AnimationHelper.currentIndex = AnimationHelper.currentIndex + 1;
                    } else {
                        AnimationHelper.currentIndex = 0;
                    }
                    AnimationHelper.currentSong = AnimationHelper.songs.get(AnimationHelper.currentIndex);
                    playTrack(AnimationHelper.currentIndex);
                } catch (IndexOutOfBoundsException e) {
                    AnimationHelper.currentIndex = 0;
                    AnimationHelper.currentSong = AnimationHelper.songs.get(AnimationHelper.currentIndex);
                    playTrack(0);
                } catch (Exception e2) {
                }
            }
        });
        try {
            // Assets are packed inside the APK, so the descriptor carries a start offset and a
            // length within it, and setDataSource must receive both rather than the bare
            // descriptor.
            AssetFileDescriptor afd = getAssets().openFd("mp/" + AnimationHelper.songs.get(position).getTitle());
            long start = afd.getStartOffset();
            long end = afd.getLength();
            try {
                if (AnimationHelper.player == null) {
                    AnimationHelper.player = new MediaPlayer();
                }
                // On API 21+ the player takes audio attributes; older versions take the music
                // stream.
                if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
                    AnimationHelper.player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
                } else {
                    AnimationHelper.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }
                // prepare is synchronous, so start follows only once the source is ready. Any
                // failure here skips start and the interstitial, and is only printed.
                AnimationHelper.player.setDataSource(afd.getFileDescriptor(), start, end);
                AnimationHelper.player.prepare();
                AnimationHelper.player.start();
                postInterstitial();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The descriptor is closed once the player has been given its source, whether or not
            // setup succeeded.
            afd.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // The activity itself is the Runnable, so each call starts a thread running run below.
        Thread thread = new Thread(this);
        thread.start();
    }

    /**
     * Posts showInterstitial to the UI thread, so an interstitial is shown
     * each time a track starts.
     */
    public void postInterstitial() {
        try {
            // The new thread does no work of its own except handing control to showAdRunnable,
            // which then posts to the UI thread.
            new Thread(this.showAdRunnable).start();
        } catch (Exception e) {
        }
    }

    /**
     * Posts showPlayingState to the UI thread: it sets the title, shows the
     * pause icon and reloads the banner.
     */
    public void postPlayingState() {
        try {
            new Thread(this.showPlayingRunnable).start();
        } catch (Exception e) {
        }
    }

    /**
     * When run from the worker thread made by postInterstitial, the looper check always takes the
     * runOnUiThread branch; when called on the UI thread, it shows the ad at once.
     */
    Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.showInterstitial();
                    }
                });
            } else {
                MainActivity.this.showInterstitial();
            }
        }
    };

    /**
     * Same pattern as showAdRunnable: from postPlayingState's worker thread it always goes through
     * runOnUiThread, because showPlayingState touches views.
     */
    Runnable showPlayingRunnable = new Runnable() {
        @Override
        public void run() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.showPlayingState();
                    }
                });
            } else {
                MainActivity.this.showPlayingState();
            }
        }
    };

    /**
     * Sets options, initializes and requests consent in that order, then attaches the listener;
     * each answer only shows a short toast.
     */
    void setupConsentForm() {
        ConsentManager.setOptions(new ConsentManager.Options(2, 2));
        ConsentManager.initialize(this);
        ConsentManager.requestConsent(this);
        ConsentManager.setListener(new ConsentManager.Listener() {
            @Override
            public void onCancel() {
                Toast.makeText(MainActivity.this, "Cancel event", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNo() {
                Toast.makeText(MainActivity.this, "No event", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onYes() {
                Toast.makeText(MainActivity.this, "Yes event", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; then the shared player stops, and finishAffinity closes
        // this activity and every activity below it in the task. finish is called as well.
        super.onBackPressed();
        AnimationHelper.stopPlayer();
        finishAffinity();
        finish();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_list);

        // Consent is requested before any ad loads further down.
        setupConsentForm();

        bannerAd = findViewById(R.id.on_top_firest);
        dbHelper = new FavoritesDb(MainActivity.this);

        ourAppsButton = findViewById(R.id.btn_our_apps);
        allDataButton = findViewById(R.id.btn_all_data);
        favDataButton = findViewById(R.id.btn_fav_data);
        moreDataButton = findViewById(R.id.btn_more_data);
        TextView policyText = findViewById(R.id.text_police);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The policy URL comes from string resources, so the same link serves both the
                    // direct intent and the chooser fallback.
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.policy_url)));
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    // The system's chooser says when no app can open the link.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.policy_url)));
                    startActivity(Intent.createChooser(browserIntent, null));
                }
            }
        });
        TextView moreCentersText = findViewById(R.id.txtMore_centers);
        moreCentersText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, more_centers.class);
                startActivity(intent);
            }
        });

        // The banner is requested once here and again each time showPlayingState runs.
        loadBanner(this.bannerAd);
        // Category strip: a horizontal list fed by SongCatalog.loadSongs, with up to 20 off-screen
        // item views cached.
        this.categoryAdapter = new CategoryAdapter(this, SongCatalog.loadSongs());
        this.categoryList = findViewById(R.id.recycl_ceatgoriz);
        this.categoryList.setItemViewCacheSize(20);
        this.categoryList.setDrawingCacheEnabled(true);
        this.categoryList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        this.categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.categoryList.setAdapter(this.categoryAdapter);

        this.shareButton = findViewById(R.id.fab_share);
        this.shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.createClickAnimation(MainActivity.this).setInterpolator(AnimationHelper.interpolator);
                v.startAnimation(AnimationHelper.createClickAnimation(MainActivity.this));

                // Shares plain text made of the app name and a store listing link built from the
                // package name, offered through a chooser.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                String shareMessage = getString(R.string.app_name) + "  " + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                shareIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
                shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                MainActivity.this.startActivity(Intent.createChooser(shareIntent, "مشاركه عبر"));
            }
        });
        // Gets the same trackAdapter at the end of onCreate, so both lists show the shared song
        // list.
        this.horizontalList = findViewById(R.id.recycl_horizontal);
        this.horizontalList.setItemViewCacheSize(20);
        this.horizontalList.setDrawingCacheEnabled(true);
        this.horizontalList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        this.horizontalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        stopButton = findViewById(R.id.stop_all);
        forwardButton = findViewById(R.id.forward_main);
        rewindButton = findViewById(R.id.rewind_main);
        nextButton = findViewById(R.id.next_main);
        previousButton = findViewById(R.id.previous_main);

        // Runs before any control handler that reads the shared player or index can fire.
        AnimationHelper.initialize();
        this.stopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.createClickAnimation(MainActivity.this).setInterpolator(AnimationHelper.interpolator);
                v.startAnimation(AnimationHelper.createClickAnimation(MainActivity.this));
                // "Not playing" covers both a missing player and a paused one. In either case the
                // handler calls playTrack for the current index instead of resuming, and the
                // button keeps the pause icon.
                if (AnimationHelper.player == null || !AnimationHelper.player.isPlaying()) {
                    progressPanel.setVisibility(View.GONE);
                    try {
                        stopButton.setImageResource(R.mipmap.big_paus);
                        AnimationHelper.stopPlayer();
                        // Passing false clears every playing flag before playTrack sets the new
                        // one.
                        markPlaying(0, false);
                        playTrack(AnimationHelper.currentIndex);
                    } catch (Exception e) {
                    }

                    return;
                }
                // While playing, the handler pauses, switches to the play icon and hides the
                // progress panel.
                progressPanel.setVisibility(View.GONE);
                AnimationHelper.player.pause();
                stopButton.setImageResource(R.mipmap.pig_play);
                paused = true;
            }
        });
        this.nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.createClickAnimation(MainActivity.this).setInterpolator(AnimationHelper.interpolator);
                v.startAnimation(AnimationHelper.createClickAnimation(MainActivity.this));
                // Wraps to the first song after the last, e.g. with 5 songs index 4 becomes 0.
                AnimationHelper.currentIndex = AnimationHelper.currentIndex + 1 <= AnimationHelper.songs.size() - 1 ? AnimationHelper.currentIndex + 1 : 0;
                AnimationHelper.currentSong = AnimationHelper.songs.get(AnimationHelper.currentIndex);
                playTrack(AnimationHelper.currentIndex);
            }
        });
        this.previousButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.createClickAnimation(MainActivity.this).setInterpolator(AnimationHelper.interpolator);
                v.startAnimation(AnimationHelper.createClickAnimation(MainActivity.this));
                // Wraps to the last song before the first: with 5 songs, index 0 gives 5 - 1 = 4,
                // while index 3 gives 3 - 1 = 2.
                AnimationHelper.currentIndex = (AnimationHelper.currentIndex - 1 >= 0 ? AnimationHelper.currentIndex : AnimationHelper.songs.size()) - 1;
                AnimationHelper.currentSong = AnimationHelper.songs.get(AnimationHelper.currentIndex);
                playTrack(AnimationHelper.currentIndex);
            }
        });

        this.forwardButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AnimationHelper.createClickAnimation(MainActivity.this).setInterpolator(AnimationHelper.interpolator);
                v.startAnimation(AnimationHelper.createClickAnimation(MainActivity.this));
                // Holding this forward button sets forwardHeld, so SeekRepeater seeks forwards.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setPressed(true);
                    MainActivity.this.forwardHeld = true;
                    MainActivity.this.seekOffset = 0;
                    handler.post(new SeekRepeater());
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setPressed(false);
                }
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && MainActivity.this.forwardHeld) {
                    MainActivity.this.forwardHeld = false;
                }
                return false;
            }
        });
        this.rewindButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AnimationHelper.createClickAnimation(MainActivity.this).setInterpolator(AnimationHelper.interpolator);
                v.startAnimation(AnimationHelper.createClickAnimation(MainActivity.this));
                // Holding this rewind button sets rewindHeld, so SeekRepeater seeks backwards.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setPressed(true);
                    MainActivity.this.rewindHeld = true;
                    MainActivity.this.seekOffset = 0;
                    handler.post(new SeekRepeater());
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setPressed(false);
                }
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && MainActivity.this.rewindHeld) {
                    MainActivity.this.rewindHeld = false;
                }
                return false;
            }
        });

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ful_music));
        // The request and the listener are set up only when the interstitial unit id passes
        // isValidAdUnit.
        if (AnimationHelper.isValidAdUnit(this.interstitialAd.getAdUnitId())) {
            this.adRequest = new AdRequest.Builder().build();
            this.interstitialAd.loadAd(this.adRequest);
            this.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reloading after each close keeps one ad ready for the next track start.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });
        }
        this.progressBar = findViewById(R.id.progress);
        this.paneAnchor = findViewById(R.id.pane_anchor);
        this.progressPanel = findViewById(R.id.linerprogresstimemain);

        this.timeView = findViewById(R.id.time);

        this.progressBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; the progress thread's setProgress calls report
                // fromUser false, so they do not feed back. Progress is in seconds, so 93 seeks to
                // 93000 ms.
                if (AnimationHelper.player != null && fromUser) {
                    AnimationHelper.player.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.durationView = findViewById(R.id.duration);
        this.allDataButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading from assets rebuilds the full list, which drops a favorites-only view;
                // loadFavorites(false) then reapplies the flags without filtering.
                loadTracksFromAssets();
                loadFavorites(false);
            }
        });
        ourAppsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the developer page through a market URI and falls back to the web page
                    // when no app handles that URI.
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://developer?id=" + getString(R.string.devlper_name)));
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.devlper_name)));
                    startActivity(browserIntent);
                }
            }
        });
        this.favDataButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the shared list with the favorites only; the all-tracks button restores
                // the full list.
                loadFavorites(true);
            }
        });
        this.moreDataButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage(MainActivity.this, getString(R.string.abpoutapp), getString(R.string.app_name));
            }
        });
        // Built over the shared song list, which later code clears and refills before each
        // refresh.
        this.trackAdapter = new MusicAdapter(AnimationHelper.songs, getBaseContext(), this);
        this.artistView = findViewById(R.id.txt_arstist_name);
        this.trackView = findViewById(R.id.txt_track_name);
        this.trackList = findViewById(R.id.tracks);
        this.trackList.setNestedScrollingEnabled(false);
        assert this.trackList != null;
        ArrayList<Song> tracks = new ArrayList<>();
        // loadTracksFromAssets fills the shared list and calls trackAdapter.refresh, so the
        // adapter has to be created first.
        tracks.addAll(loadTracksFromAssets());
        new SongPagerAdapter(tracks, getBaseContext(), this);
        this.trackList.setLayoutManager(new LinearLayoutManager(this));
        this.trackList.setAdapter(this.trackAdapter);

        this.paneAnchor.setVisibility(View.INVISIBLE);
        this.trackList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles selection for currentIndex rather than for a tapped row: two clicks
                // while the index is 2 add and then delete its entry.
                boolean selected = !selectedTracks.get(AnimationHelper.currentIndex, false);
                if (selected) {
                    selectedTracks.put(AnimationHelper.currentIndex, true);
                } else {
                    selectedTracks.delete(AnimationHelper.currentIndex);
                }
                v.setSelected(selected);
            }
        });

        this.horizontalList.setAdapter(this.trackAdapter);
        // At startup, stored favorites are flagged on the full list without filtering it and
        // without the empty-favorites alert.
        loadFavorites(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onFabClick(View view) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After storage is granted, the write-settings
        // grant is checked next, and the ringtone dialog reopens for ringtonePosition.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Logs the first permission and its result code.
            Log.e("", "Permission: " + permissions[0] + "was " + grantResults[0]);
            if (VERSION.SDK_INT >= VERSION_CODES.M) {
                if (Settings.System.canWrite(this)) {
                    showSettingsDialog(ringtonePosition);
                } else {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + getBaseContext().getPackageName()));
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Posted through handler on each press of the forward or rewind button. Each run schedules its
     * successor 30 ms later only while a seek flag is held.
     */
    class SeekRepeater implements Runnable {
        SeekRepeater() {
        }

        /**
         * Each repeat adds 50 ms to the step and reschedules itself every 30 ms, so a held button
         * accelerates: steps go 50, 100, 150 ms and so on. Each press resets seekOffset, so every
         * hold starts again at 50 ms.
         */
        @Override
        public void run() {
            // Any exception, such as a null shared player, ends the chain because the repost is
            // skipped.
            try {
                if (MainActivity.this.forwardHeld) {
                    MainActivity.this.seekOffset = MainActivity.this.seekOffset + 50;
                    // After two steps seekOffset is 100, so at a current position of 10000 ms the
                    // third step seeks to 10150.
                    AnimationHelper.player.seekTo(AnimationHelper.player.getCurrentPosition() + MainActivity.this.seekOffset);
                    MainActivity.this.handler.postDelayed(new SeekRepeater(), 30);
                } else if (MainActivity.this.rewindHeld) {
                    MainActivity.this.seekOffset = MainActivity.this.seekOffset + 50;
                    // Backwards by the same growing step: at 1000 ms with seekOffset reaching 150,
                    // the step seeks to 850.
                    AnimationHelper.player.seekTo(AnimationHelper.player.getCurrentPosition() - MainActivity.this.seekOffset);
                    MainActivity.this.handler.postDelayed(new SeekRepeater(), 30);
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Replaces fadeOut with a new one-second fade from full opacity to none on every call.
     */
    void createFadeOut() {
        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(1000);
    }

    /**
     * Replaces fadeIn with a new one-second fade from none to full opacity on every call.
     */
    void createFadeIn() {
        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(1000);
    }

    /**
     * Rebuilds the shared list from the mp asset folder in listing order, so each file's track
     * number is its position in that order. Durations read with MediaMetadataRetriever are stored
     * in whole seconds, e.g. 215480 ms becomes 215. An IOException ends the scan and keeps the
     * songs added before it; the adapter is refreshed either way, and the shared list itself is
     * returned.
     */
    public ArrayList<Song> loadTracksFromAssets() {
        createFadeIn();

        AnimationHelper.songs.clear();
        try {
            String[] names = getAssets().list("mp");

            if (names.length > 0) {
                int trackNumber = 0;
                for (String entityName : names) {
                    AssetFileDescriptor afd = getAssets().openFd("mp/" + entityName);
                    long start = afd.getStartOffset();
                    long end = afd.getLength();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    // Takes offset and length as in playTrack; the descriptor is closed right
                    // after, before the duration is extracted.
                    retriever.setDataSource(afd.getFileDescriptor(), start, end);
                    afd.close();
                    int dur = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    Log.e("media_dur=", dur + "");
                    retriever.release();
                    // Every song gets the same cover image and the artist name from resources.
                    AnimationHelper.songs.add(new Song(trackNumber, R.mipmap.album_cover_death_cab, entityName, MainActivity.this.getString(R.string.artist_name), dur / 1000));
                    Log.e("file_name", entityName);
                    trackNumber++;
                }
            }
        } catch (IOException e) {

        }

        trackAdapter.refresh();
        createFadeOut();
        return AnimationHelper.songs;
    }

    // Pushes the playback position to the progress views while the track is playing.
    @Override
    public void run() {
        // Polls until playback stops or the position reaches the duration read at entry; each pass
        // posts a UI update with seconds (e.g. 93500 ms shows as 93 and "01:33"), then sleeps a
        // tenth of a second, so the UI thread is not flooded with updates.
        try {
            // Returns at once when nothing is playing, so a thread started after a failed start
            // ends immediately.
            if (AnimationHelper.player != null && AnimationHelper.player.isPlaying()) {
                int currentPosition = AnimationHelper.player.getCurrentPosition();
                // total is read once, and the loop compares the last polled position with it.
                int total = AnimationHelper.player.getDuration();
                while (true) {
                    if (AnimationHelper.player == null || !AnimationHelper.player.isPlaying() || currentPosition >= total) {
                        return;
                    } else {
                        try {
                            currentPosition = AnimationHelper.player.getCurrentPosition();
                            final int position = currentPosition;
                            // Views may only be touched on the UI thread, so each poll posts a
                            // small runnable that carries a final copy of the position.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        progressBar.setProgress(position / 1000);
                                        timeView.setText("" + DateUtils.formatElapsedTime(position / 1000));
                                        AnimationHelper.progressSeconds = position / 1000;
                                        if (position < -10) {
                                            playTrack(AnimationHelper.currentIndex);
                                        }
                                    } catch (Exception ex) {
                                        AnimationHelper.stopPlayer();
                                    }
                                }
                            });
                            Thread.sleep(100);
                        } catch (NullPointerException | IndexOutOfBoundsException ie) {
                            AnimationHelper.stopPlayer();
                        } catch (Exception ex) {
                            runOnUiThread(() -> playTrack(0));
                            Log.e("eeeerrror==", ex.getMessage());
                        }
                    }
                }

            }
        } catch (NullPointerException nullp) {


            // A null player or song list here restarts from the first track rather than leaving
            // playback dead; the track starts on the UI thread, as it touches views.
            runOnUiThread(() -> playTrack(0));


        } catch (IllegalStateException il) {
            // An illegal player state replays the current index instead of the first track.
            runOnUiThread(() -> playTrack(AnimationHelper.currentIndex));
            Log.e("illegal_errror==", il.toString());

        } catch (Exception ex) {
            runOnUiThread(() -> playTrack(0));
            Log.e("eeeerrrorlast==", ex.toString());
        }
    }
    /**
     * Returns true as soon as storage write access is granted. Otherwise it shows a rationale
     * dialog and returns false right away, without waiting for the answer. The "ok" button
     * requests the permission, and the grant arrives later in onRequestPermissionsResult.
     */
    public boolean  checkWritePermission()
    {
        if (VERSION.SDK_INT >= VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.e("","Permission is granted");
                return true;
            } else {


                new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.allow_app)).setMessage(getString(R.string.request_save_file_to_use_asringtone)).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // onRequestPermissionsResult checks only the first result, not this
                        // request code.
                        ActivityCompat.requestPermissions(MainActivity.this , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                        return;
                    }
                }).setNegativeButton("no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                }).create().show();

                Log.e("","Permission is revoked");

                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.e("","Permission is granted");
            return true;
        }
    }
}

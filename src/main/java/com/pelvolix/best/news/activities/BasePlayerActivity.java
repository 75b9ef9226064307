/*
 * Keeps a binding to PlayerService for the whole life of the activity and drives a Handler message
 * that repeats itself. Once the service connects, each message copies the service's position and
 * duration into the views that setContentView found. Binding starts in onCreate and updates start
 * in onServiceConnected. Updates stop on disconnect or in onDestroy, which also unbinds.
 * Subclasses must call setContentView with a layout that holds the time, duration, progress and
 * myseekBar ids before the service connects.
 */
package com.pelvolix.best.news.activities;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.format.DateUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvolix.best.news.music.PlayerService;
import com.pelvolix.best.news.R;

/**
 * Base activity that binds to the {@link PlayerService} and updates the
 * time, duration and progress views once per second while bound.
 */

public abstract class BasePlayerActivity extends androidx.appcompat.app.AppCompatActivity {

    private TextView timeText;
    private TextView durationText;
    private SeekBar progressBar;
    private SeekBar seekBar;
    private PlayerService playerService;
    private boolean bound = false;

    /**
     * Compares position with duration / 60, the same value the handler sets as the max of both
     * bars. For a duration of 12000 the limit is 200, so a position of 150 updates the views and
     * 201 pauses the service instead. Each view is skipped if its id was not found.
     */
    private void updateProgress(int position, int duration) {
        if (position <= duration / 60) {
            if (timeText != null) timeText.setText(DateUtils.formatElapsedTime(position));
            if (durationText != null) durationText.setText(DateUtils.formatElapsedTime(duration / 60));
            if (progressBar != null) progressBar.setProgress(position);
        } else {
            stopPlayback();
        }
    }


    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = playerService.getPosition();
            int duration = playerService.getDuration();
            progressBar.setMax(duration / 60);
            seekBar.setMax(duration / 60);
            updateProgress(position, duration);
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    private void startProgressUpdates() {
        progressHandler.sendEmptyMessage(0);
    }

    private void stopProgressUpdates() {
        progressHandler.removeMessages(0);
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast only holds for the LocalBinder that PlayerService returns. Updates start
            // after the service reference is stored, so the first message can read it.
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            playerService = binder.getService();
            bound = true;

            startProgressUpdates();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // The binding stays until unbindService; the system connects again when it can.
            stopProgressUpdates();
        }
    };

    public void stopPlayback() {
        playerService.pause();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, PlayerService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; bound holds the binding until
        // onDestroy unbinds it, connected or not.
        bound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed before unbinding, so no update runs against a service this
        // activity no longer holds.
        stopProgressUpdates();
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }

        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        timeText = findViewById(R.id.time);
        durationText = findViewById(R.id.duration);
        progressBar = findViewById(R.id.progress);
        seekBar = findViewById(R.id.myseekBar);
    }
}

/*
 * Bound service that lets clients pause the app's shared player and read its position and the
 * current song's duration. Clients bind, receive a LocalBinder and call getService to reach this
 * instance; pause and getPosition go through the PlaybackThread, which acts on
 * AnimationHelper.player, and unbinding interrupts that thread.
 */
package com.pelvolix.best.news.music;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.pelvolix.best.news.utils.AnimationHelper;

public class PlayerService extends Service {


    private final IBinder binder = new LocalBinder();
    private final PlaybackThread player = new PlaybackThread();

    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    public void pause() {

        if (player != null) {
            player.pause();
        }


    }

    public int getPosition() {
        int position = 0;
        if (player != null) {
            position = player.getPosition();
        }
        return position;
    }

    /**
     * The cast applies to getDuration before the multiply, so a stored duration of 4 returns 240.
     */
    public int getDuration() {

        return (int) AnimationHelper.currentSong.getDuration() * 60;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        if (player != null) {
            player.interrupt();
        }


        return super.onUnbind(intent);
    }

    /**
     * Pauses and reads the app's player (AnimationHelper.player); the position is in seconds.
     */
    private static class PlaybackThread extends Thread {
        void pause() {
            if (AnimationHelper.player != null && AnimationHelper.player.isPlaying()) {
                AnimationHelper.player.pause();
            }
        }

        /**
         * Example: 61500 ms of playback gives 61.
         */
        int getPosition() {
            return AnimationHelper.player == null ? 0 : AnimationHelper.player.getCurrentPosition() / 1000;
        }


    }
}

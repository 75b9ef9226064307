package com.pelvolix.best.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.pelvolix.best.news.music.PlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * The part of Android that Robolectric, the app's host here, does not play: it decodes no audio,
 * binds no service by itself and starts no activity that another one asks for. The start and the
 * tests do that part through this class, and only that part.
 */
public final class AndroidSystem {
    private AndroidSystem() {
    }

    /**
     * Gives MediaPlayer and MediaMetadataRetriever the real duration of each shipped file, read
     * from the WAV data that the file descriptor points at.
     */
    public static void provideMedia() {
        // Called for each file descriptor source. It returns the key under which that file's
        // length is registered.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                // The stream shares the descriptor's position, so reading it moves the position
                // that the player will read from.
                FileChannel channel = new FileInputStream(fd).getChannel();
                long position = channel.position();
                // offset is where the file starts within the descriptor, which can hold more than
                // that one file.
                channel.position(offset);
                AudioFileFormat format = AudioSystem.getAudioFileFormat(
                        new BufferedInputStream(Channels.newInputStream(channel)));
                // Restoring the position leaves the descriptor as the caller passed it.
                channel.position(position);
                // Frames times 1000 over frames per second, truncated. For example, 176400 frames
                // at 44100 Hz gives 4000 ms.
                int millis = (int) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
                // Files of the same length share one key, and so one media entry.
                String key = "wav:" + millis + "ms";
                DataSource source = DataSource.toDataSource(key);
                // The second argument is the preparation delay, so prepare completes at once.
                ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(millis, 0));
                ShadowMediaMetadataRetriever.addMetadata(source,
                        MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
                return key;
            } catch (IOException | UnsupportedAudioFileException e) {
                // An unreadable file fails the run rather than playing with no length.
                throw new IllegalStateException(e);
            }
        });
    }

    /** Binds PlayerService for the activities that ask for it, as the system would. */
    public static void providePlayerService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PlayerService.class);
        // The binder of one service instance, made once here, answers every bind to that
        // component.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayerService.class),
                Robolectric.buildService(PlayerService.class, intent).create().get().onBind(intent));
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Only the launch intent names the launcher's component; start turns that into its class.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that the given one asked for last. */
    public static Activity follow(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so a later call sees the one
        // after it.
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The intent must name an explicit component; the class is loaded from that name.
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup drives the activity through create, start, resume and being made visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Boots the app under Robolectric the way a launcher would, then dumps what the main screen shows.
 * Media durations and the service binding are installed first, and then the launcher activity is
 * built. Main-looper time is advanced so the splash can ask for its successor, and that successor
 * is built from the recorded intent. The main screen's visible texts are printed depth-first, and
 * its window is drawn into a bitmap saved as a PNG.
 */
package com.pelvolix.best.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app in Robolectric as Android does: the manifest's launcher (the splash) runs its
 * animation, then the activity it asks for (the main screen) opens. Prints the texts that the main
 * screen shows and writes it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h914dp")
public class Start {

    @Test
    public void start() throws IOException {
        AndroidSystem.provideMedia();
        AndroidSystem.providePlayerService();
        Activity splash = AndroidSystem.launch();
        // Three seconds of main-looper time let the splash's timed work run and record the intent
        // that follow then reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity main = AndroidSystem.follow(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = main.getWindow().getDecorView();
        System.out.println("== " + main.getClass().getSimpleName());
        print(screen);
        // The bitmap takes the decor view's laid-out size, so it is made only after the activities
        // are set up and the looper has idled.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote target/main-screen.png");
    }

    /**
     * A view that is not VISIBLE cuts off its whole subtree, and a TextView with empty text prints
     * nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}

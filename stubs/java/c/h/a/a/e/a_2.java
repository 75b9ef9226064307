/*
 * Stand-in for the splash-screen library's activity (not served here): builds its config, hands it
 * to a(config) when created, shows the background colour, the logo and the text in its colour and
 * size, animates the logo and then the text with the configured daimajia Techniques and durations,
 * and calls l() when the animation ends.
 */
package c.h.a.a.e;

import android.animation.Animator;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.YoYo;

public abstract class a_2 extends AppCompatActivity {

    public abstract void a(c.h.a.a.f.a_2 config);

    /** Called when the animation ends. */
    public abstract void l();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final c.h.a.a.f.a_2 config = new c.h.a.a.f.a_2();
        a(config);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(ContextCompat.getColor(this, config.backgroundColor));
        ImageView logo = new ImageView(this);
        logo.setImageResource(config.logo);
        final TextView text = new TextView(this);
        text.setText(config.text);
        text.setTextColor(ContextCompat.getColor(this, config.textColor));
        text.setTextSize(config.textSize);
        text.setGravity(Gravity.CENTER);
        root.addView(logo);
        root.addView(text);
        setContentView(root);

        YoYo.with(config.logoTechnique).duration(config.logoDuration).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                YoYo.with(config.textTechnique).duration(config.textDuration).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        // Back may already have left the splash
                        if (!isFinishing()) {
                            l();
                        }
                    }
                }).playOn(text);
            }
        }).playOn(logo);
    }
}

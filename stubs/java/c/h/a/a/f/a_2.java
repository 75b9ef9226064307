/*
 * Stand-in for the splash-screen library's config (not served here): the setters that the app's
 * splash calls. The background colour, logo, text, text colour and size, and the logo and text
 * animations with their durations are kept; the rotation, small-logo, refresh and sprint effects
 * are accepted but not drawn by this stand-in.
 */
package c.h.a.a.f;

import com.daimajia.androidanimations.library.Techniques;

public class a_2 {
    public int backgroundColor;
    public int logo;
    public long logoDuration;
    public Techniques logoTechnique;
    public long textDuration;
    public Techniques textTechnique;
    public String text;
    public int textColor;
    public float textSize;

    public void f(int colorRes) {
        backgroundColor = colorRes;
    }

    public void g(int drawableRes) {
        logo = drawableRes;
    }

    public void b(int duration) {
        logoDuration = duration;
    }

    public void a(Techniques technique) {
        logoTechnique = technique;
    }

    public void d(int duration) {
        textDuration = duration;
    }

    public void b(Techniques technique) {
        textTechnique = technique;
    }

    public void a(String text) {
        this.text = text;
    }

    public void o(int colorRes) {
        textColor = colorRes;
    }

    public void a(float size) {
        textSize = size;
    }

    public void a(int duration) {
    }

    public void m(int type) {
    }

    public void n(int direction) {
    }

    public void h(int duration) {
    }

    public void i(int mode) {
    }

    public void l(int type) {
    }

    public void k(int colorRes) {
    }

    public void c(int duration) {
    }

    public void j(int colorRes) {
    }

    public void e(int duration) {
    }
}

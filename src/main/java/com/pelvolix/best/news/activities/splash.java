package com.pelvolix.best.news.activities;

import com.pelvolix.best.news.R;

/**
 * Splash screen; when its animation ends, or Back is pressed, it launches MainActivity through
 * ActivityLauncher.
 */
public class splash extends c.h.a.a.e.a_2 {


    @Override
    public void a(c.h.a.a.f.a_2 slider) {
        configure(slider);
    }

    @Override
    public void l() {

        ActivityLauncher.launchActivity(splash.this, MainActivity.class, true);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityLauncher.launchActivity(splash.this, MainActivity.class, true);

    }




    public void configure(c.h.a.a.f.a_2 slider) {
        // The int passed to m, n, l and the other setters selects library-defined modes; see the
        // library for valid values.
        slider.f(R.color.mycolor); //change background color
        slider.a(1000); //Normal logo rotate duration
        slider.m(4); //Set animation type
        slider.n(2); //Rotate direction
        slider.g(R.drawable.logo); //Center logo drawable
        slider.b(1000); //Center logo rotate duration

        slider.a(com.daimajia.androidanimations.library.Techniques.Bounce); //Animation of center logo
        // Calls g again with the same logo, so the earlier value is simply replaced.
        slider.g(R.drawable.logo); //Set the logo again
        slider.h(400); //A small logo animation time
        slider.i(400); //A Small logo cycle mode

        slider.d(1000); // Text appearing Animation Time
        slider.l(3); // Text animation type
        slider.k(R.color.mycol); //Super Sprint color
        slider.c(1000); // Text appearing refresh time

        slider.j(R.color.mycol); //Set Text Animation refresh color, from Text color to this color
        slider.a(getString(R.string.app_name)); //set your Text
        slider.o(R.color.mycol); //Set Text color
        slider.a(30.0F); //Set Text font Size
        slider.e(1000); //Super Sprint Speed Line appearing time


        slider.b(com.daimajia.androidanimations.library.Techniques.FadeIn); //Text Animation style
    }





}

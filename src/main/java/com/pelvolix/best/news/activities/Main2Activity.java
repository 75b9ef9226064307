/*
 * Sets the activity_main2 layout, then finds its AnimatedTabLayout and ViewPager and builds a
 * SectionsPagerAdapter over the support fragment manager, keeping each only in a local variable of
 * onCreate.
 */
package com.pelvolix.best.news.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.iammert.library.AnimatedTabLayout;
import com.pelvolix.best.news.R;

public class Main2Activity extends androidx.appcompat.app.AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        AnimatedTabLayout tabLayout = findViewById(R.id.atl);
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        ViewPager mViewPager = findViewById(R.id.viewpager);
    }
}

package com.pelvolix.best.news.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fragment pager adapter with four pages; it supplies no fragments.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Four pages are reported but getItem returns null for every one.
     */
    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // Show 4 total pages.
        return 4;
    }
}

package com.pelvolix.best.news.activities;

import b.j.a.m;

/**
 * Fragment pager adapter with four pages; it supplies no fragments.
 */
public class SectionsPagerAdapter extends m {

    /**
     * Four pages are reported but b returns null for every one.
     */
    public SectionsPagerAdapter(b.j.a.h fm) {
        super(fm);
    }

    @Override
    public b.j.a.c_2 b(int position) {
        return null;
    }

    @Override
    public int a() {
        // Show 4 total pages.
        return 4;
    }
}

/*
 * Stand-in for Google Mobile Ads' AdView (not served here): a view that layouts hold, whose ad unit
 * id comes from its adUnitId layout attribute. No network: no ad is ever filled or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.AdView);
        adUnitId = values.getString(R.styleable.AdView_adUnitId);
        values.recycle();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Asks for no ad: the view stays empty. */
    public void loadAd(AdRequest request) {
    }

    /** The SDK's call on a hidden slot; an unfilled stand-in holds nothing to let go. */
    public void a() {
    }
}

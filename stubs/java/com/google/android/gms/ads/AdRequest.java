/* Stand-in for Google Mobile Ads' AdRequest (not served here): carries nothing, since no ad is asked for. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

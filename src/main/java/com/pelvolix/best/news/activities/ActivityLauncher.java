package com.pelvolix.best.news.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Launches activities with an intent.
 */

class ActivityLauncher implements View.OnClickListener {

    /**
     * Initiate a new activity, closing the current activity if the finishCurrent parameter is true.
     * @param activity Current activity
     * @param destClass Class of the activity to launch
     * @param finishCurrent Finish the current activity if true
     */
    public static void launchActivity(Activity activity, Class<?> destClass,
                                       Boolean finishCurrent) {
        // Finishing first still lets the new activity start, because startActivity uses the
        // activity as context before it is torn down.
        if (finishCurrent) {
            activity.finish();
        }
        activity.startActivity(new Intent(activity, destClass));
    }

    /**
     * Empty listener; clicks routed here do nothing.
     */
    @Override
    public void onClick(View view) {
    }

}

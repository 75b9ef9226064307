/*
 * Application subclass whose startup only runs the platform default.
 */
package com.pelvolix.best.news.activities;

import android.app.Application;

public class my_app extends Application

{
    @Override
    public void onCreate() {
        super.onCreate();
    }
}

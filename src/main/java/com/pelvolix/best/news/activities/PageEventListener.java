package com.pelvolix.best.news.activities;

public interface PageEventListener {

    /**
     * Page load lifecycle callbacks, each taking an int.
     */
    void onLoadStarted(int i);

    void onLoadFinished(int i);

    void onLoadFailed(int i);

    void onRetry(int i);

    void onClose(int i);


}

package com.pelvolix.best.news.activities;

public interface PageEventListener {

    /**
     * What a tap on a track row asks for, each with the row's position.
     */
    void onStopTrack(int position);

    void onRingtoneMenu(int position);

    void onFavoriteAdded(int position);

    void onFavoriteRemoved(int position);

    void onPlayTrack(int position);


}

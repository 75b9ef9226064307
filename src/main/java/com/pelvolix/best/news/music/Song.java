package com.pelvolix.best.news.music;

public class Song {
    public int trackNumber;
    /**
     * Used by PlayerService.getDuration, which multiplies this value by 60.
     */
    private long duration;
    private String artist;
    private String title;
    private boolean selected;
    private boolean favorite;


    public Song() {
    }

    /**
     * followers is accepted but not stored; id becomes trackNumber.
     */
    public Song(int id, int followers, String title, String artist, long duration) {
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.trackNumber = id;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public long getDuration() {
        return duration;
    }


}

/*
 * Holds one track's number, title, artist and duration, set through the five-argument constructor,
 * plus favorite and playing flags that callers can change later. The no-argument constructor
 * leaves the strings null, the numbers zero and both flags false.
 */
package com.pelvolix.best.news.music;

public class Song {
    /**
     * Public, so it can be changed directly even though no setter exists; the five-argument
     * constructor fills it from id.
     */
    public int trackNumber;
    private long duration;
    private String artist;
    private String title;
    private boolean favorite;
    private boolean playing;


    public Song() {
    }

    /**
     * albumArt is accepted but not stored; id becomes trackNumber.
     */
    public Song(int id, int albumArt, String title, String artist, long duration) {
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.trackNumber = id;
    }


    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean getPlaying() {
        return playing;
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

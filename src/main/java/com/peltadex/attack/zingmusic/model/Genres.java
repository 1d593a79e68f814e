/*
 * Mutable pair of strings for a home-screen genre: title is what the row shows and genre is the
 * search term, which can differ, as with "Pop" versus "pop".
 */
package com.peltadex.attack.zingmusic.model;

/**
 * A genre of the home screen: the title shown and the genre searched for.
 */
public class Genres {
    private String title;
    private String genre;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }
}

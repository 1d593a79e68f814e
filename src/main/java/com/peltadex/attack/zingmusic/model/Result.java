/*
 * Immutable record of one track from the track service, built by SearchFragment from the JSON keys
 * id, title, stream, image, duration, like and size, with every field fixed at construction.
 */
package com.peltadex.attack.zingmusic.model;

/**
 * A track found by the track service.
 */
public class Result {
    private final long id;
    private final String title;
    /**
     * The track's stream address; a request to it returns JSON whose url is the actual audio,
     * which the play and download listeners read.
     */
    private final String stream;
    private final String image;
    private final long duration;
    private final long like;
    private final long size;

    public Result(long id, String title, String stream, String image, long duration, long like, long size) {
        this.id = id;
        this.title = title;
        this.stream = stream;
        this.image = image;
        this.duration = duration;
        this.like = like;
        this.size = size;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStream() {
        return stream;
    }

    public String getImage() {
        return image;
    }

    public long getDuration() {
        return duration;
    }

    public long getLike() {
        return like;
    }

    public long getSize() {
        return size;
    }
}

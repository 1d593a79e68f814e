/*
 * Immutable record of one favourite row, filled by DataDB.getAllDataFave from the stream, title,
 * image, duration, love and size columns, and read only through its getters.
 */
package com.peltadex.attack.zingmusic.model;

/**
 * A favourite song as DataDB stores it.
 */
public class DbModel {
    private final String stream;
    private final String title;
    private final String image;
    private final long duration;
    /**
     * Holds the table's love column; the field name differs from the column name.
     */
    private final long like;
    private final long size;

    public DbModel(String stream, String title, String image, long duration, long like, long size) {
        this.stream = stream;
        this.title = title;
        this.image = image;
        this.duration = duration;
        this.like = like;
        this.size = size;
    }

    public String getStream() {
        return stream;
    }

    public String getTitle() {
        return title;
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

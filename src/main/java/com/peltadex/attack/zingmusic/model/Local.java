/*
 * Mutable description of one audio file on the device, filled field by field through setters; each
 * field stays null or zero until its setter runs.
 */
package com.peltadex.attack.zingmusic.model;

/**
 * An audio file on the device.
 */
public class Local {
    private String name;
    private long size;
    private String path;
    private long dateLastModified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateLastModified(long dateLastModified) {
        this.dateLastModified = dateLastModified;
    }
}

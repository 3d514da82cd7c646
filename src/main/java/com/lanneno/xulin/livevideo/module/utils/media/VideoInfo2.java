/*
 * Holds the metadata of one video: only album, path and duration can be read back, and toString
 * prints every field for logging.
 */
package com.lanneno.xulin.livevideo.module.utils.media;

import android.graphics.Bitmap;

public class VideoInfo2 {
    private int id;
    private String title;
    private String album;
    private String artist;
    private String displayName;
    private String mimeType;
    private String path;
    private long size;
    private long duration;
    private Bitmap thumbnail;

    /**
     * Stores all nine values exactly as given, with no checks, so null strings are kept as null.
     */
    public VideoInfo2(int id, String title, String album, String artist, String displayName, String mimeType, String path, long size, long duration) {
        this.id = id;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public String getAlbum() {
        return album;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        // Wraps the string fields in single quotes; a null field prints as the word null.
        return "Video{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", album='" + album + '\'' +
                ", artist='" + artist + '\'' +
                ", displayName='" + displayName + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", duration=" + duration +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }
}

/*
 * Queries the media store's external video table for nine columns, newest added first, and turns
 * each row into a VideoInfo2 in cursor order. A null cursor gives an empty list.
 */
package com.lanneno.xulin.livevideo.module.utils.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos on the device, newest first, read from the media store.
 */
public class LocalVideoLoader implements ItemList {

    private final Context context;

    public LocalVideoLoader(Context context) {
        this.context = context;
    }

    @Override
    public List<VideoInfo2> getItems() {
        List<VideoInfo2> videos = new ArrayList<>();
        // The column order here is the index order the row reader relies on, 0 the id through 8
        // the duration, so reordering one means changing both.
        String[] projection = {
                MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.ALBUM,
                MediaStore.Video.Media.ARTIST, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION
        };
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return videos;
        }
        try {
            while (cursor.moveToNext()) {
                // Id is read as an int and size and duration as longs; the other six columns are
                // passed as strings in projection order.
                videos.add(new VideoInfo2(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                        cursor.getLong(7), cursor.getLong(8)));
            }
        } finally {
            // Closed in finally so a row read that throws still releases the cursor.
            cursor.close();
        }
        return videos;
    }
}

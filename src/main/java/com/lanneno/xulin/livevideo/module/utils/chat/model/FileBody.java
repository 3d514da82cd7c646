package com.lanneno.xulin.livevideo.module.utils.chat.model;

/**
 * A file message: its shown name and its size in bytes.
 */
public class FileBody extends MessageBody {
    private String displayName;
    private long size;

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }
}

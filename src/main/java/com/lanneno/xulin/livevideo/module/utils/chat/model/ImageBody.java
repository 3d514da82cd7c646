package com.lanneno.xulin.livevideo.module.utils.chat.model;

/**
 * thumbPath is a local file, thumbUrl the network (or picked) image; the adapter prefers the local
 * file while it exists.
 */
public class ImageBody extends MessageBody {
    private String thumbUrl;
    private String thumbPath;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }
}

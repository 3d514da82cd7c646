package com.lanneno.xulin.livevideo.module.utils.chat.model;

/**
 * extra holds the path of the video's thumbnail image.
 */
public class VideoBody extends MessageBody {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}

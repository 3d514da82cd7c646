package com.lanneno.xulin.livevideo.module.utils.chat.model;

/**
 * A recorded clip: its local file and its length in seconds.
 */
public class AudioBody extends MessageBody {
    private String localPath;
    private int duration;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}

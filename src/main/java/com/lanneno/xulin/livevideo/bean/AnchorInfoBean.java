/*
 * Plain data holder for an anchor's summary: an image value, sound and video durations, a score
 * and a title, with no checks on the values set.
 */
package com.lanneno.xulin.livevideo.bean;

public class AnchorInfoBean {

    /**
     * Fields have package access, so code in this package can read or write them without the
     * accessors.
     */
    int imagePath;
    int soundDuration;
    int videoDuration;
    /**
     * This is the only double field; unset, it reads 0.0, while the ints read 0 and title reads
     * null.
     */
    double personalScore;
    String title;

    public int getImagePath() {
        return imagePath;
    }

    public void setImagePath(int imagePath) {
        this.imagePath = imagePath;
    }

    public int getSoundDuration() {
        return soundDuration;
    }

    public void setSoundDuration(int soundDuration) {
        this.soundDuration = soundDuration;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public double getPersonalScore() {
        return personalScore;
    }

    public void setPersonalScore(double personalScore) {
        this.personalScore = personalScore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

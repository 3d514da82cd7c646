/*
 * Holds a subscribed anchor's address, image int, name, introduction, sex and age, all stored
 * without checks.
 */
package com.lanneno.xulin.livevideo.bean;

public class SubscriptionAnchorBean {

    /**
     * This field is declared first, but its accessors come last; the order has no effect on
     * behaviour here.
     */
    private String anchorAddress;
    /**
     * This is an int, unlike the String address and name fields.
     */
    private int imagePath;
    private String anchorName;
    private String anchorIntroduction;


    /**
     * These are plain ints, so no range is enforced; setAnchorAge(-1) is stored as -1, and both
     * fields read 0 until set.
     */
    private int anchorSex;
    private int anchorAge;

    public int getImagePath() {
        return imagePath;
    }

    public void setImagePath(int imagePath) {
        this.imagePath = imagePath;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorIntroduction() {
        return anchorIntroduction;
    }

    public void setAnchorIntroduction(String anchorIntroduction) {
        this.anchorIntroduction = anchorIntroduction;
    }

    public int getAnchorSex() {
        return anchorSex;
    }

    public void setAnchorSex(int anchorSex) {
        this.anchorSex = anchorSex;
    }

    public int getAnchorAge() {
        return anchorAge;
    }

    public void setAnchorAge(int anchorAge) {
        this.anchorAge = anchorAge;
    }

    public String getAnchorAddress() {
        return anchorAddress;
    }

    public void setAnchorAddress(String anchorAddress) {
        this.anchorAddress = anchorAddress;
    }


}

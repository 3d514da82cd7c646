/*
 * Holds an image int, a title and two boolean flags, both of which are false until set.
 */
package com.lanneno.xulin.livevideo.bean;

public class MeItemBean {


    private int imagePath;
    private String titleMsg;
    private boolean isFirstPunch;
    private boolean isUnRead;


    public int getImagePath() {
        return imagePath;
    }

    public void setImagePath(int imagePath) {
        this.imagePath = imagePath;
    }

    public String getTitleMsg() {
        return titleMsg;
    }

    public void setTitleMsg(String titleMsg) {
        this.titleMsg = titleMsg;
    }

    /**
     * The accessors use boolean bean naming, so the exposed properties are firstPunch and unRead,
     * while the fields keep the is prefix.
     */
    public boolean isFirstPunch() {
        return isFirstPunch;
    }

    public void setFirstPunch(boolean firstPunch) {
        isFirstPunch = firstPunch;
    }

    public boolean isUnRead() {
        return isUnRead;
    }

    public void setUnRead(boolean unRead) {
        isUnRead = unRead;
    }
}

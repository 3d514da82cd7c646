package com.lanneno.xulin.livevideo.bean;

/**
 * A share target: its icon (a drawable id) and title.
 */
public class ShareBean {

    private int imgPath;
    private String title;

    public int getImgPath() {
        return imgPath;
    }

    public void setImgPath(int imgPath) {
        this.imgPath = imgPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

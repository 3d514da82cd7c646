/*
 * Holds an int background value and two strings, a title and its value, with no logic.
 */
package com.lanneno.xulin.livevideo.bean;

public class PersonalCenterItemBean {

    /**
     * The field name is capitalised; the setter assigns it without this because its parameter,
     * backImage, differs in case.
     */
    int BackImage;
    String tvTitle;
    String tvTitleValue;

    public int getBackImage() {
        return BackImage;
    }

    public void setBackImage(int backImage) {
        BackImage = backImage;
    }

    public String getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(String tvTitle) {
        this.tvTitle = tvTitle;
    }

    public String getTvTitleValue() {
        return tvTitleValue;
    }

    public void setTvTitleValue(String tvTitleValue) {
        this.tvTitleValue = tvTitleValue;
    }
}

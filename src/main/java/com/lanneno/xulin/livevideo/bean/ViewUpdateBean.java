/*
 * Plain mutable holder that pairs an integer view type with a string type, read and written
 * through getters and setters that check nothing.
 */
package com.lanneno.xulin.livevideo.bean;

public class ViewUpdateBean {
    private int viewType;
    private String strType;

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

/*
 * Pairs an int icon value with a name string, with no logic beyond the accessors.
 */
package com.lanneno.xulin.livevideo.bean;

public class HelpAndFeedbackBean {

    /**
     * These fields have package access and can be read without the getters.
     */
    int imageIcon;
    String strName;

    public int getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(int imageIcon) {
        this.imageIcon = imageIcon;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }
}

/*
 * Has the same shape as FeedbackPhotoBean, with five fixed report image string slots instead of a
 * list; empty slots stay null.
 */
package com.lanneno.xulin.livevideo.bean;

public class ReportPhotoBean {

    /**
     * Slot order comes only from the field names. Nothing here ties slot one to the first image
     * chosen or closes gaps, so slot three may be set while slot two is null.
     */
    private String key_report_image_one;
    private String key_report_image_two;
    private String key_report_image_three;
    private String key_report_image_four;
    private String key_report_image_five;

    public String getKey_report_image_one() {
        return key_report_image_one;
    }

    /**
     * Each setter writes only its own slot and leaves the others as they were.
     */
    public void setKey_report_image_one(String key_report_image_one) {
        this.key_report_image_one = key_report_image_one;
    }

    public String getKey_report_image_two() {
        return key_report_image_two;
    }

    public void setKey_report_image_two(String key_report_image_two) {
        this.key_report_image_two = key_report_image_two;
    }

    public String getKey_report_image_three() {
        return key_report_image_three;
    }

    public void setKey_report_image_three(String key_report_image_three) {
        this.key_report_image_three = key_report_image_three;
    }

    public String getKey_report_image_four() {
        return key_report_image_four;
    }

    public void setKey_report_image_four(String key_report_image_four) {
        this.key_report_image_four = key_report_image_four;
    }

    public String getKey_report_image_five() {
        return key_report_image_five;
    }

    public void setKey_report_image_five(String key_report_image_five) {
        this.key_report_image_five = key_report_image_five;
    }
}

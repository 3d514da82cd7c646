package com.lanneno.xulin.livevideo.bean;

/**
 * Answer of the version check; forcibly 1 or 2 asks to update (2 forced), 3 means no update.
 */
public class ApkUpdateBean {

    private String content;
    private int forcibly;

    public String getContent() {
        return content;
    }

    public int getForcibly() {
        return forcibly;
    }
}

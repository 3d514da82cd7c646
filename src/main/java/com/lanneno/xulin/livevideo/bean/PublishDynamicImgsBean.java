package com.lanneno.xulin.livevideo.bean;

/**
 * An uploaded picture or video of a new dynamic, with its author.
 */
public class PublishDynamicImgsBean {

    private String uid;
    private String imgUrl;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

/*
 * Holds the data for showing one received gift: the target's name, image and id, the gift id and
 * count, a type string and two image URLs. It only stores values; nothing here chooses between the
 * SVG and PNG URLs or checks the count.
 */
package com.lanneno.xulin.livevideo.bean;

/**
 * 礼物展示界面实体Bean
 */

public class ReceiveGiftBean {



    private String targetImg;
    private int giftId;
    private String targetName;
    private int targetId;
    /**
     * The type is kept as free text, so any comparison against it must match the exact string.
     */
    private String strType;
    private String svgUrl;
    private String pngUrl;
    /**
     * There is no range check, so zero or negative counts are stored as given.
     */
    private int giftNum;


    public String getTargetImg() {
        return targetImg;
    }

    public void setTargetImg(String targetImg) {
        this.targetImg = targetImg;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public String getPngUrl() {
        return pngUrl;
    }

    public void setPngUrl(String pngUrl) {
        this.pngUrl = pngUrl;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

}

/*
 * Mutable holder for one pay way. Server-side values (id, name, pay type, type, status, create and
 * update times) sit beside two image ids that the screen supplies. Every field has a getter and a
 * setter, so the screen can add the image ids to an object built from server data and keep both in
 * one place.
 */
package com.lanneno.xulin.livevideo.bean;

/**
 * A pay way; the image fields are drawable ids set by the screen.
 */
public class RechargePayWayBean {

    private int id;
    private String payName;
    private int payType;
    private int type;
    private int status;
    private long createTime;
    private long updateTime;
    /**
     * Both image fields are plain ints that stay 0 until setImageSelectBg or setImageNormalBg is
     * called. Android never uses 0 as a resource id, so loading an unset value fails.
     */
    private int imageSelectBg;
    private int imageNormalBg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getImageSelectBg() {
        return imageSelectBg;
    }

    public void setImageSelectBg(int imageSelectBg) {
        this.imageSelectBg = imageSelectBg;
    }

    public int getImageNormalBg() {
        return imageNormalBg;
    }

    public void setImageNormalBg(int imageNormalBg) {
        this.imageNormalBg = imageNormalBg;
    }
}

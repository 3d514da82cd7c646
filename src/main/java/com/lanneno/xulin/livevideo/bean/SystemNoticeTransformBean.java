/*
 * Holds a notice type, a latest time and an unread count.
 */
package com.lanneno.xulin.livevideo.bean;

public class SystemNoticeTransformBean {

    int type;
    /**
     * This is a boxed Long, so it is null until set, and unboxing a null getNewTime() into a long
     * throws NullPointerException.
     */
    Long newTime;
    int unReadNum;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getNewTime() {
        return newTime;
    }

    public void setNewTime(Long newTime) {
        this.newTime = newTime;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}

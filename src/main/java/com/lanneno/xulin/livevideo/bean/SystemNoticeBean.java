package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Unread counts (system, income, comment) and the times of the latest notices.
 */
public class SystemNoticeBean {

    private List<Integer> unreadNum;
    private InfoBean info;
    private InfoBean comment;

    public List<Integer> getUnreadNum() {
        return unreadNum;
    }

    public InfoBean getInfo() {
        return info;
    }

    public InfoBean getComment() {
        return comment;
    }

    /**
     * The latest notice of its kind (system or comment).
     */
    public static class InfoBean {

        private long updateTime;

        public long getUpdateTime() {
            return updateTime;
        }
    }
}

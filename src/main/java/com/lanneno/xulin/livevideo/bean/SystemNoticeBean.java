package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Unread counts (system, income, comment) and the times of the latest notices.
 */
public class SystemNoticeBean {

    private List<Integer> unreadNum;
    private InfoBean info;
    private CommentBean comment;

    public List<Integer> getUnreadNum() {
        return unreadNum;
    }

    public InfoBean getInfo() {
        return info;
    }

    public CommentBean getComment() {
        return comment;
    }

    /**
     * The latest system notice.
     */
    public static class InfoBean {

        private long updateTime;

        public long getUpdateTime() {
            return updateTime;
        }
    }

    /**
     * The latest comment notice.
     */
    public static class CommentBean {

        private long updateTime;

        public long getUpdateTime() {
            return updateTime;
        }
    }
}

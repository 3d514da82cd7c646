/*
 * Holds one page of comments as records, each with its author's id, name and avatar, the text,
 * update time, like count and the current user's like object.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of comments on a feed item (comment/page/video/list).
 */
public class VideoOrAudioCommentBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One comment; totalNum is the item's comment count.
     */
    public static class RecordsBean {

        private int id;
        private int uid;
        private String uname;
        private String uimg;
        private String content;
        private long updateTime;
        private int likeNum;
        private LikeBean like;
        /**
         * Repeated on each record rather than held on the page, so reading it needs at least one
         * record; an empty page gives no count.
         */
        private int totalNum;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getUimg() {
            return uimg;
        }

        public String getContent() {
            return content;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getLikeNum() {
            return likeNum;
        }

        /**
         * The like count and the like object are set separately; a caller updating one in place
         * has to update the other.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public LikeBean getLike() {
            return like;
        }

        public void setLike(LikeBean like) {
            this.like = like;
        }

        public int getTotalNum() {
            return totalNum;
        }

        /**
         * The current user's like of the comment.
         */
        public static class LikeBean {

            private int id;

            public int getId() {
                return id;
            }
        }
    }
}

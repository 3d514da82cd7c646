/*
 * Carries one page of dynamics for a list view. Each RecordsBean holds the author, text, media,
 * paywall state, and counts of likes, comments and gifts. Where the details bean carries comment
 * objects and a typed like, this one carries plain counts and an Object like. Every field is read
 * through a getter and none has a setter, so the counts reflect the loaded page.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of dynamics (comment/page/moments).
 */
public class DynamicListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One dynamic in a list.
     */
    public static class RecordsBean {

        private int id;
        private int uid;
        private String uname;
        private String uimg;
        private int sex;
        private long birthday;
        private String address;
        private String content;
        private long createTime;
        /**
         * Null until the page is filled, and nothing here guarantees at least one entry.
         */
        private List<ImgsBean> imgs;
        private int ulock;
        private int isPay;
        /**
         * These counts have no setters, so any local change, such as a new like, has to be kept
         * outside this bean.
         */
        private int likeNum;
        private int commentNum;
        private int giftsNum;
        /**
         * The current user's like, or null; only tested for null.
         */
        private Object like;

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

        public int getSex() {
            return sex;
        }

        public long getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public int getUlock() {
            return ulock;
        }

        public int getIsPay() {
            return isPay;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getGiftsNum() {
            return giftsNum;
        }

        /**
         * Returns the raw Object without a cast, so its inner structure cannot be reached from
         * here; whether it is null is all that this value tells.
         */
        public Object getLike() {
            return like;
        }

        /**
         * A picture or video of the dynamic.
         */
        public static class ImgsBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}

package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * A comment on a dynamic with its replies (comment/find/comment).
 */
public class DynamicCommentReplyBean {

    private int id;
    private int uid;
    private String uname;
    private String uimg;
    private String content;
    private long createTime;
    private int likeNum;
    /**
     * The current user's like of this comment, or null.
     */
    private LikeBean like;
    private List<RepliesBean> replies;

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

    public long getCreateTime() {
        return createTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public LikeBean getLike() {
        return like;
    }

    public void setLike(LikeBean like) {
        this.like = like;
    }

    public List<RepliesBean> getReplies() {
        return replies;
    }

    /**
     * A like: who liked (uid) what (targetId, of the given type) owned by whom (buyId).
     */
    public static class LikeBean {

        private int id;
        private int uid;
        private int targetId;
        private int buyId;
        private int type;
        private int status;
        private long createTime;
        private long updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setBuyId(int buyId) {
            this.buyId = buyId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * One reply to the comment.
     */
    public static class RepliesBean {

        private int id;
        private int uid;
        private String uname;
        private String uimg;
        private String content;
        private long createTime;
        private int likeNum;
        private LikeBean like;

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

        public long getCreateTime() {
            return createTime;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public LikeBean getLike() {
            return like;
        }

        public void setLike(LikeBean like) {
            this.like = like;
        }

        /**
         * The current user's like of a reply.
         */
        public static class LikeBean {

            private int id;

            public int getId() {
                return id;
            }
        }
    }
}

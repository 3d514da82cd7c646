package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of the video or voice feed (user/page/table/anchor).
 */
public class VideoListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One feed item: an anchor's media with the current user's like and follow state.
     */
    public static class RecordsBean {

        private int id;
        private int fileId;
        private String uname;
        private String uimg;
        /**
         * The anchor's first photo.
         */
        private String img;
        private String url;
        private List<ChargesBean> charges;
        private int anchorStatus;
        private int likeNum;
        private int commentNum;
        private int giftsNum;
        private LikeBean like;
        private FollowBean follow;

        public int getId() {
            return id;
        }

        public int getFileId() {
            return fileId;
        }

        public String getUname() {
            return uname;
        }

        public String getUimg() {
            return uimg;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public List<ChargesBean> getCharges() {
            return charges;
        }

        public int getAnchorStatus() {
            return anchorStatus;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getGiftsNum() {
            return giftsNum;
        }

        public LikeBean getLike() {
            return like;
        }

        public void setLike(LikeBean like) {
            this.like = like;
        }

        public FollowBean getFollow() {
            return follow;
        }

        public void setFollow(FollowBean follow) {
            this.follow = follow;
        }

        /**
         * The current user's like of the item.
         */
        public static class LikeBean {

            private int id;

            public int getId() {
                return id;
            }
        }

        /**
         * Marks that the current user follows the anchor.
         */
        public static class FollowBean {

        }

        /**
         * A price row: chargeType 1 video, 2 voice.
         */
        public static class ChargesBean {

            private int chargeType;
            private int money;

            public int getChargeType() {
                return chargeType;
            }

            public int getMoney() {
                return money;
            }
        }
    }
}

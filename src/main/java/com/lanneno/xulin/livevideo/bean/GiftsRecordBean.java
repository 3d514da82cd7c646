/*
 * Read-only holder for one page of gift records, each with a time, a gold value, a status code, a
 * URL and the other user's id, name and image. Nothing in these classes assigns a field, so until
 * something outside fills them every reference reads null and every number reads 0. Check
 * getRecords for null before iterating.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of the current user's gift records (gifts/info/page).
 */
public class GiftsRecordBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One gift sent or received.
     */
    public static class RecordsBean {

        /**
         * A long time value that this class neither converts nor formats.
         */
        private long createTime;
        private int giftGold;
        private int status;
        private String url;
        private UserBean user;

        public long getCreateTime() {
            return createTime;
        }

        public int getGiftGold() {
            return giftGold;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The other user of the gift.
         */
        public static class UserBean {

            private int id;
            private String uname;
            private String uimg;

            public int getId() {
                return id;
            }

            public String getUname() {
                return uname;
            }

            public String getUimg() {
                return uimg;
            }
        }
    }
}

/*
 * Read-only page of records, each pairing a record id, a login status, an update time and the
 * other user's profile with a select flag. The select flag is the only field with a setter, so it
 * is the one value the client changes after the page arrives. The other fields stay as received,
 * reading null or 0 where the payload left them out.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of follow, follower, block or browse records with the other user embedded.
 */
public class HistoryAnchorBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One record; select is only a client-side selection mark.
     */
    public static class RecordsBean {

        private int id;
        private int loginStatus;
        private long updateTime;
        private UserBean user;
        /**
         * A primitive boolean, so every record starts unselected until setSelect(true) is called.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public int getLoginStatus() {
            return loginStatus;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public UserBean getUser() {
            return user;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * The other user of the record.
         */
        public static class UserBean {

            private int id;
            private String uname;
            private String uimg;
            private String ulabel;
            private String uaddress;
            private int usex;
            /**
             * The long birthday and the int usex code are kept raw; this class maps neither to
             * display text.
             */
            private long ubirthday;

            public int getId() {
                return id;
            }

            public String getUname() {
                return uname;
            }

            public String getUimg() {
                return uimg;
            }

            public String getUlabel() {
                return ulabel;
            }

            public String getUaddress() {
                return uaddress;
            }

            public int getUsex() {
                return usex;
            }

            public long getUbirthday() {
                return ubirthday;
            }
        }
    }
}

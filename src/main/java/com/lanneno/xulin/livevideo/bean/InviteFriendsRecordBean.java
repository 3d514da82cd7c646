/*
 * Read-only page of invited users, each with an id, name, image, label, address, sex code and
 * birthday. Unlike the gift and history pages, the profile fields sit directly on each record with
 * no nested user object. Nothing here assigns them, so absent values read null or 0.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of users invited by the current user (user/query/share/info).
 */
public class InviteFriendsRecordBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One invited user.
     */
    public static class RecordsBean {

        private int id;
        private String uname;
        private String uimg;
        private String ulabel;
        private String uaddress;
        private int usex;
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

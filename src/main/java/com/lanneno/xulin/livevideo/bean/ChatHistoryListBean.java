/*
 * Carries one page of conversation rows. Each row names the other party by dst and holds that
 * party's name and avatar, the last message payload with its time, and an unread count. Every row
 * field except id has a setter, so a loaded row can be changed in place, for instance when a newer
 * message arrives, without fetching the page again.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of conversations (msg/page/chat/list).
 */
public class ChatHistoryListBean {

    /**
     * Null until the page is filled; nothing here creates an empty list.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One conversation: the other party, the last message and the unread count.
     */
    public static class RecordsBean {

        private int id;
        /**
         * The other party's user id.
         */
        private int dst;
        private String username;
        private String userImg;
        private String payload;
        /**
         * Time of the last message as a long. The message page documents its own ms field as
         * milliseconds.
         */
        private long ms;
        private int unreadNums;

        public int getId() {
            return id;
        }

        public int getDst() {
            return dst;
        }

        public void setDst(int dst) {
            this.dst = dst;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getPayload() {
            return payload;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }

        public long getMs() {
            return ms;
        }

        public void setMs(long ms) {
            this.ms = ms;
        }

        public int getUnreadNums() {
            return unreadNums;
        }

        /**
         * The count can be reset here, for example to 0 once the conversation has been read, and
         * the row keeps its other values.
         */
        public void setUnreadNums(int unreadNums) {
            this.unreadNums = unreadNums;
        }
    }
}

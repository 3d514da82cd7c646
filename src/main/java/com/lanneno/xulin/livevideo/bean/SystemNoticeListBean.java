/*
 * Read-only page of notice records, each with a creation time, a gold amount, a description and a
 * URL. Fields are never assigned here, so missing ones read null or 0.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of system notices and gold events (gold/info/page/2).
 */
public class SystemNoticeListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One notice.
     */
    public static class RecordsBean {

        private long createTime;
        /**
         * A record whose payload omits this reads 0, which looks the same as a real zero amount.
         */
        private int goldNum;
        private String optDesc;
        private String url;

        public long getCreateTime() {
            return createTime;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public String getOptDesc() {
            return optDesc;
        }

        public String getUrl() {
            return url;
        }
    }
}

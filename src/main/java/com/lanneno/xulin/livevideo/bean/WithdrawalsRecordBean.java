/*
 * Holds one page of withdrawals as records, each giving only its creation time and the amount of
 * gold withdrawn.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of the current user's withdrawals (user/withdraw/page).
 */
public class WithdrawalsRecordBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One withdrawal.
     */
    public static class RecordsBean {

        /**
         * Both fields have only getters, so a record is read-only to code outside the class.
         */
        private long createTime;
        private int goldNum;

        public long getCreateTime() {
            return createTime;
        }

        public int getGoldNum() {
            return goldNum;
        }
    }
}

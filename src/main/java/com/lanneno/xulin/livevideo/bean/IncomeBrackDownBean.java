package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of the gold ledger (gold/info/page/1).
 */
public class IncomeBrackDownBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One ledger entry: amount and its description.
     */
    public static class RecordsBean {

        private long createTime;
        private int goldNum;
        private String optDesc;

        public long getCreateTime() {
            return createTime;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public String getOptDesc() {
            return optDesc;
        }
    }
}

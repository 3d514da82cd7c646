package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of the gift catalogue (sys/dictionary/page, type 1).
 */
public class GiftBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One gift: sysKey is its price as numeric text, sysFirstValue its picture URL.
     */
    public static class RecordsBean {

        private int id;
        private String sysKey;
        private String sysFirstValue;

        public int getId() {
            return id;
        }

        public String getSysKey() {
            return sysKey;
        }

        public String getSysFirstValue() {
            return sysFirstValue;
        }
    }
}

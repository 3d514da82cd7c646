package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of VIP plans (sys/dictionary/page, type 7).
 */
public class VipListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One plan: sysKey names the period, sysValue is the price, sysFirstValue the old price.
     */
    public static class RecordsBean {

        private int id;
        private String sysKey;
        private String sysValue;
        private String sysFirstValue;
        private int result;

        public int getId() {
            return id;
        }

        public String getSysKey() {
            return sysKey;
        }

        public String getSysValue() {
            return sysValue;
        }

        public String getSysFirstValue() {
            return sysFirstValue;
        }

        public int getResult() {
            return result;
        }
    }
}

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
     * One gift: sysKey is its price as numeric text, sysFirstValue its picture URL, sysValue its
     * animation URL.
     */
    public static class RecordsBean {

        private int id;
        private String sysKey;
        private String sysValue;
        private String sysFirstValue;
        /**
         * Marks the gift picked in the grid; set by the screen.
         */
        private boolean selected;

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

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

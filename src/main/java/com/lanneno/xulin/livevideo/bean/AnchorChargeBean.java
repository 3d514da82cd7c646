package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of an anchor's price rows (anchor/charge/page).
 */
public class AnchorChargeBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One price row: chargeType 1 is the video call price, 2 the voice call price.
     */
    public static class RecordsBean {

        private int id;
        private int chargeType;
        private int money;

        public int getId() {
            return id;
        }

        public int getChargeType() {
            return chargeType;
        }

        public int getMoney() {
            return money;
        }
    }
}

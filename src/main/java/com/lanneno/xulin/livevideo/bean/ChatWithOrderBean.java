/*
 * Carries one page of the current user's call orders. Each RecordsBean row holds the order number,
 * the anchor's name, avatar and label, a creation time, gold and price figures, a result code and
 * an evaluation flag. Every field is read through a getter and none has a setter, so a row shows
 * only what was loaded.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of the current user's call orders (order/page).
 */
public class ChatWithOrderBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One call order.
     */
    public static class RecordsBean {

        private int id;
        private String orderNo;
        private String anchorName;
        private String headImg;
        private String label;
        private long createTime;
        private int goldNum;
        /**
         * goldNum and orderPrice are separate ints, and neither is computed from the other in this
         * class.
         */
        private int orderPrice;
        private int result;
        /**
         * 1 when the order has been evaluated.
         */
        private int evaluate;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getLabel() {
            return label;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public int getResult() {
            return result;
        }

        /**
         * Only 1 marks the order as evaluated, so 0 or any other value has to be read as not yet
         * evaluated.
         */
        public int getEvaluate() {
            return evaluate;
        }
    }
}

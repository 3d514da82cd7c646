package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of chat messages with one peer (msg/page).
 */
public class ChatHistoryDetailsBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One message: sender id, text and time in milliseconds.
     */
    public static class RecordsBean {

        private int src;
        private String payload;
        private Long ms;

        public int getSrc() {
            return src;
        }

        public String getPayload() {
            return payload;
        }

        public Long getMs() {
            return ms;
        }
    }
}

package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of report and feedback reasons (inform/value/page).
 */
public class ReasonBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One reason: its id, type and label.
     */
    public static class RecordsBean {

        private int id;
        private int type;
        private String targetName;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTargetName() {
            return targetName;
        }
    }
}

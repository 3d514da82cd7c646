package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of evaluations of a call order (comment/page).
 */
public class ChatWithOrderDetailsBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One evaluation: its text and star grade.
     */
    public static class RecordsBean {

        private String content;
        private float grade;

        public String getContent() {
            return content;
        }

        public float getGrade() {
            return grade;
        }
    }
}

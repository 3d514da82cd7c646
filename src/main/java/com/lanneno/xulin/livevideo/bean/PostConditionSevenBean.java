package com.lanneno.xulin.livevideo.bean;

/**
 * Query of sys/dictionary/page and gifts/info/page.
 */
public class PostConditionSevenBean {

    private int asc;
    private String orderBy;
    private ConditionBean condition;

    public void setAsc(int asc) {
        this.asc = asc;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Equality filters on the dictionary type or the user id.
     */
    public static class ConditionBean {

        private String type;
        private int uid;

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}

package com.lanneno.xulin.livevideo.bean;

/**
 * Query ordered by a column, with equality conditions on the user id.
 */
public class PostConditionSixBean {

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
     * Equality filter on the user id.
     */
    public static class ConditionBean {

        private int uid;

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}

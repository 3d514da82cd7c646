package com.lanneno.xulin.livevideo.bean;

/**
 * Query ordered by a column, with no equality conditions.
 */
public class PostConditionTenBean {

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
     * Declares no fields, so it filters nothing.
     */
    public static class ConditionBean {

    }
}

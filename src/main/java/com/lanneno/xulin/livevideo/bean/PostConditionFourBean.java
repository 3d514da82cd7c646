/*
 * Write-only query body with no getters: setters fill an IN filter (inName matched against
 * inValue), a sort column with a direction flag, and a ConditionBean. Unset fields stay null or 0,
 * so asc is 0 unless set.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Query of order/page: an IN filter, an order and equality conditions.
 */
public class PostConditionFourBean {

    private String inName;
    private List<Integer> inValue;
    private int asc;
    private String orderBy;
    private ConditionBean condition;

    public void setInName(String inName) {
        this.inName = inName;
    }

    public void setInValue(List<Integer> inValue) {
        this.inValue = inValue;
    }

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

        /**
         * Here uid is a String, while several other query beans in this package take an int uid.
         */
        private String uid;

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}

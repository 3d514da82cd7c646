/*
 * Write-only query body for withdrawal records, with no getters: a sort direction flag, a sort
 * column and a condition on the result code.
 */
package com.lanneno.xulin.livevideo.bean;

/**
 * Query of user/withdraw/page.
 */
public class PostWithdrawalsRecordBean {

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
     * Equality filter on the withdrawal result.
     */
    public static class ConditionBean {

        /**
         * A primitive int, so a condition built without setResult still carries 0 rather than
         * leaving the field out.
         */
        private int result;

        public void setResult(int result) {
            this.result = result;
        }
    }
}

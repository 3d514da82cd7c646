package com.lanneno.xulin.livevideo.bean;

/**
 * Query of comment/page/video/list: comments on one feed item.
 */
public class PostConditionFourteenBean {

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
     * Equality filters on the commented item and the comment type.
     */
    public static class ConditionBean {

        private int targetId;
        private int type;

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

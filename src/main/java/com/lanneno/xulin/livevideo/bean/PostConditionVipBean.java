package com.lanneno.xulin.livevideo.bean;

/**
 * Query of sys/dictionary/page by dictionary type (7: VIP plans).
 */
public class PostConditionVipBean {

    private ConditionBean condition;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Equality filter on the dictionary type.
     */
    public static class ConditionBean {

        private int type;

        public void setType(int type) {
            this.type = type;
        }
    }
}

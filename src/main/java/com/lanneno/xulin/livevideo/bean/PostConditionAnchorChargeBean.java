package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Query of anchor/charge/page: an IN filter on a column plus equality conditions.
 */
public class PostConditionAnchorChargeBean {

    private String inName;
    private List<Integer> inValue;
    private ConditionBean condition;

    public void setInName(String inName) {
        this.inName = inName;
    }

    public void setInValue(List<Integer> inValue) {
        this.inValue = inValue;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Equality filter on the anchor's user id.
     */
    public static class ConditionBean {

        private int uid;

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}

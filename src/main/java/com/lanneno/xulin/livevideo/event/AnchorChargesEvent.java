/*
 * Pairs a CallAnchorBean with a ChargesBean, both set in the constructor and exposed only through
 * getters. Either may be null, since the constructor checks neither.
 */
package com.lanneno.xulin.livevideo.event;

import com.lanneno.xulin.livevideo.bean.CallAnchorBean;
import com.lanneno.xulin.livevideo.bean.ChargesBean;

public class AnchorChargesEvent {
    CallAnchorBean callAnchor;
    ChargesBean charges;

    public AnchorChargesEvent(CallAnchorBean callAnchor, ChargesBean charges) {
        this.callAnchor = callAnchor;
        this.charges = charges;
    }

    public CallAnchorBean getCallAnchor() {
        return callAnchor;
    }

    public ChargesBean getCharges() {
        return charges;
    }
}

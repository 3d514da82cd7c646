/*
 * Pairs a gift key string with a ReceiveGiftBean, both fixed in the constructor and exposed
 * through getters.
 */
package com.lanneno.xulin.livevideo.event;

import com.lanneno.xulin.livevideo.bean.ReceiveGiftBean;

public class ReceiveGiftEvent {
    String giftKey;
    ReceiveGiftBean gift;

    public ReceiveGiftEvent(String giftKey, ReceiveGiftBean gift) {
        this.giftKey = giftKey;
        this.gift = gift;
    }

    public String getGiftKey() {
        return giftKey;
    }

    public ReceiveGiftBean getGift() {
        return gift;
    }
}

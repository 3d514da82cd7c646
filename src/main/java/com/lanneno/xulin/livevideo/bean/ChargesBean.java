package com.lanneno.xulin.livevideo.bean;

/**
 * Charges frame (strType6): the called anchor's video and voice prices.
 */
public class ChargesBean {

    private MoneyBean video;
    private MoneyBean voice;

    public MoneyBean getVideo() {
        return video;
    }

    public MoneyBean getVoice() {
        return voice;
    }

    /**
     * A price per minute.
     */
    public static class MoneyBean {

        private int money;

        public int getMoney() {
            return money;
        }
    }
}

package com.lanneno.xulin.livevideo.event;

/**
 * Asks a screen to switch a tab: the key names the request ("need_to_update_tab",
 * "need_to_update_dynamic_details_tab") and the value is the page index to show.
 */
public class ChannelEvent {
    String key;
    int value;

    public ChannelEvent(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}

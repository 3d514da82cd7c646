/*
 * Holds one url string, fixed in the constructor and read through getUrl.
 */
package com.lanneno.xulin.livevideo.event;

public class UrlEvent {
    String url;

    public UrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

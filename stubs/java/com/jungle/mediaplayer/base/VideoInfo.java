// Stand-in for the jungle media player's VideoInfo (not served by any registry): the source to play, a
// file path or URL.
package com.jungle.mediaplayer.base;

public class VideoInfo {
    private final String url;

    public VideoInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

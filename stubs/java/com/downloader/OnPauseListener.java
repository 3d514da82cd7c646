// Stand-in for PRDownloader's OnPauseListener (not served by any registry): called on the main thread.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}

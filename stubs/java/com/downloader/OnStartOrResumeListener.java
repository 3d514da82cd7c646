// Stand-in for PRDownloader's OnStartOrResumeListener (not served by any registry): called on the main thread.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}

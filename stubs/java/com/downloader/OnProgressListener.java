// Stand-in for PRDownloader's OnProgressListener (not served by any registry): called on the main thread.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}

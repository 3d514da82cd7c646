// Stand-in for PRDownloader's OnCancelListener (not served by any registry): called on the main thread.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}

// Stand-in for PRDownloader's Progress (not served by any registry): bytes written so far and the
// file's full size (-1 when the server does not say).
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}

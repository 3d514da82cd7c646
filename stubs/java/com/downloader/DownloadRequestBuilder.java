// Stand-in for PRDownloader's DownloadRequestBuilder (not served by any registry): holds the URL and
// target file of a download until build().
package com.downloader;

public class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}

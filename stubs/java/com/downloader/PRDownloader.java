// Stand-in for PRDownloader's PRDownloader (not served by any registry): downloads a URL into a file
// on a background thread with HttpURLConnection, reports start/progress/pause/completion/error on the
// main thread, and pauses/resumes by id (a resume asks the server for the rest with a Range header).
// Download state is kept in memory only.
package com.downloader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class PRDownloader {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();
    static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private PRDownloader() {
    }

    /** Nothing to set up: the worker threads start on the first download. */
    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    public static void pause(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) {
            request.resume();
        }
    }
}

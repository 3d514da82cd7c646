// Stand-in for PRDownloader's DownloadRequest (not served by any registry): one download of a URL into
// dirPath/fileName. start() runs it on a worker thread and reports to the listeners on the main thread;
// pause stops it between reads, resume continues from the bytes already in the file.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final File file;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private Status status = Status.QUEUED;
    private boolean active;
    private int id;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    /** Accepted for the app's call; the app never cancels a download, so it is never called. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id for getStatus/pause/resume. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        id = PRDownloader.NEXT_ID.getAndIncrement();
        PRDownloader.REQUESTS.put(id, this);
        synchronized (this) {
            status = Status.RUNNING;
            active = true;
        }
        PRDownloader.EXECUTOR.execute(this::run);
        return id;
    }

    synchronized Status getStatus() {
        return status;
    }

    synchronized void pause() {
        if (status == Status.RUNNING) {
            status = Status.PAUSED;
        }
    }

    synchronized void resume() {
        if (status == Status.PAUSED) {
            status = Status.RUNNING;
            if (!active) {
                active = true;
                PRDownloader.EXECUTOR.execute(this::run);
            }
        }
    }

    private void run() {
        MAIN.post(() -> {
            if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
        });
        HttpURLConnection connection = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            long done = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (done > 0) connection.setRequestProperty("Range", "bytes=" + done + "-");
            int code = connection.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code);
            if (code != HttpURLConnection.HTTP_PARTIAL) done = 0;
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            byte[] buffer = new byte[8192];
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, done > 0)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    synchronized (this) {
                        if (status == Status.PAUSED) {
                            active = false;
                            MAIN.post(() -> {
                                if (onPauseListener != null) onPauseListener.onPause();
                            });
                            return;
                        }
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        reportProgress(done, total);
                    }
                }
            }
            reportProgress(done, total);
            finish();
            MAIN.post(() -> onDownloadListener.onDownloadComplete());
        } catch (IOException e) {
            finish();
            // The listener gets an Error that says nothing of the cause, so an HTTP status of 400
            // or more and a failed connection look alike; the library marks server and connection
            // errors apart.
            MAIN.post(() -> onDownloadListener.onError(new Error()));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void reportProgress(long current, long total) {
        Progress progress = new Progress(current, total);
        MAIN.post(() -> {
            if (onProgressListener != null) onProgressListener.onProgress(progress);
        });
    }

    /** An ended download is forgotten: getStatus answers UNKNOWN for its id from then on. */
    private synchronized void finish() {
        active = false;
        PRDownloader.REQUESTS.remove(id);
    }
}

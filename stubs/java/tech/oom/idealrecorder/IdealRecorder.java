// Stand-in for IdealRecorder's tech.oom.idealrecorder.IdealRecorder (not served): a device, so no
// sound is captured. Start reports the recording started (or an error without the microphone
// permission); stop reports it stopped and writes an empty file at the record file path, reporting
// whether the file was saved. The format, time limit and volume interval are accepted and unused.
// Callbacks run on the calling thread.
package tech.oom.idealrecorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IdealRecorder {
    private static final int ERROR_NO_PERMISSION = 1;
    private static final IdealRecorder INSTANCE = new IdealRecorder();

    private Context context;
    private String recordFilePath;
    private StatusListener listener;
    private boolean recording;

    public static class RecordConfig {
        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
        }
    }

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setRecordFilePath(String path) {
        recordFilePath = path;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        return this;
    }

    public IdealRecorder setMaxRecordTime(long millis) {
        return this;
    }

    public IdealRecorder setVolumeInterval(long millis) {
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean start() {
        if (recording) {
            return false;
        }
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.onRecordError(ERROR_NO_PERMISSION, "no permission to record audio");
            }
            return false;
        }
        recording = true;
        if (listener != null) {
            listener.onStartRecording();
        }
        return true;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        if (listener != null) {
            listener.onStopRecording();
        }
        boolean saved = false;
        if (recordFilePath != null) {
            File file = new File(recordFilePath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try {
                new FileOutputStream(file).close();
                saved = true;
            } catch (IOException e) {
                saved = false;
            }
        }
        if (listener != null) {
            if (saved) {
                listener.onFileSaveSuccess(recordFilePath);
            } else {
                listener.onFileSaveFailed("cannot save " + recordFilePath);
            }
        }
    }
}

/*
 * Records microphone audio while the button is held. ACTION_DOWN starts a MediaRecorder writing
 * AMR-NB to a new cache file named by the current time in milliseconds. ACTION_UP or ACTION_CANCEL
 * stops it and reports the path and length to the listener. The recorder, path and start time are
 * shared between the two steps. When starting fails, recorder is null and the release step reports
 * nothing.
 */
package com.lanneno.xulin.livevideo.module.utils.chat.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;

/**
 * Hold to record a voice message: recording starts on press and ends on release, and the listener
 * then gets the file and its length in whole seconds.
 */
public class RecordButton extends Button {

    private OnRecordFinishedListener onFinishedRecordListener;
    private MediaRecorder recorder;
    private String audioPath;
    private long startTime;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishedRecordListener(OnRecordFinishedListener listener) {
        this.onFinishedRecordListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                // Returning true claims the gesture, so the later UP or CANCEL reaches this view.
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                finishRecording();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecording() {
        audioPath = new File(getContext().getCacheDir(), System.currentTimeMillis() + ".amr").getAbsolutePath();
        startTime = System.currentTimeMillis();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e("RecordButton", "record failed: " + e);
            // Released and cleared on failure so that finishRecording sees null and makes no
            // listener call.
            recorder.release();
            recorder = null;
        }
    }

    private void finishRecording() {
        if (recorder == null) {
            return;
        }
        try {
            // stop throws when no valid data was recorded, as on a very short press; the clip is
            // then dropped without a listener call.
            recorder.stop();
        } catch (Exception e) {
            Log.e("RecordButton", "stop failed: " + e);
            recorder.release();
            recorder = null;
            return;
        }
        recorder.release();
        recorder = null;
        // Truncated to whole seconds: a 2.9 s hold reports 2, and any press under one second
        // reports 0.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (onFinishedRecordListener != null) {
            onFinishedRecordListener.onFinishedRecord(audioPath, seconds);
        }
    }

    public interface OnRecordFinishedListener {
        void onFinishedRecord(String audioPath, int time);
    }
}

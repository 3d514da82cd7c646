// Stand-in for IdealRecorder's tech.oom.idealrecorder.StatusListener (not served): the recorder's
// callbacks, each doing nothing unless overridden.
package tech.oom.idealrecorder;

public abstract class StatusListener {
    public void onStartRecording() {
    }

    public void onVoiceVolume(int volume) {
    }

    public void onRecordData(short[] data, int length) {
    }

    public void onFileSaveSuccess(String fileUri) {
    }

    public void onFileSaveFailed(String error) {
    }

    public void onRecordError(int code, String errorMsg) {
    }

    public void onStopRecording() {
    }
}

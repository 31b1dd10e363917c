// Stand-in for IdealRecorder's StatusListener (not served here): what the recorder reports.
package tech.oom.idealrecorder;

public abstract class StatusListener {
    public void onFileSaveSuccess(String fileUri) {
    }

    public void onFileSaveFailed(String error) {
    }
}

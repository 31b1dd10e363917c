// Stand-in for IdealRecorder (not served here): the singleton the app initialises at start. It records
// the microphone (AudioRecord, 16 kHz mono 16-bit) into the WAV file set by setWavFilePath from start()
// to stop(), then reports the saved file to the StatusListener on the main thread.
package tech.oom.idealrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.RandomAccessFile;

public class IdealRecorder {
    private static final IdealRecorder INSTANCE = new IdealRecorder();
    private static final int RATE = 16000;
    private Context mContext;
    private String mPath;
    private StatusListener mListener;
    private volatile boolean mRecording;

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public IdealRecorder init(Context context) {
        mContext = context.getApplicationContext();
        return this;
    }

    public IdealRecorder setWavFilePath(String path) {
        mPath = path;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        mListener = listener;
        return this;
    }

    public boolean start() {
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        if (mRecording || record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return false;
        }
        String path = mPath;
        StatusListener listener = mListener;
        mRecording = true;
        record.startRecording();
        new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try (RandomAccessFile out = new RandomAccessFile(path, "rw")) {
                out.setLength(0);
                out.write(new byte[44]);
                byte[] buf = new byte[size];
                while (mRecording) {
                    int n = record.read(buf, 0, size);
                    if (n > 0) {
                        out.write(buf, 0, n);
                    }
                }
                int len = (int) out.length() - 44;
                out.seek(0);
                out.writeBytes("RIFF");
                out.writeInt(Integer.reverseBytes(36 + len));
                out.writeBytes("WAVEfmt ");
                out.writeInt(Integer.reverseBytes(16));
                out.writeInt(Integer.reverseBytes(1 | 1 << 16)); // PCM, mono
                out.writeInt(Integer.reverseBytes(RATE));
                out.writeInt(Integer.reverseBytes(RATE * 2));
                out.writeInt(Integer.reverseBytes(2 | 16 << 16)); // block align, bits
                out.writeBytes("data");
                out.writeInt(Integer.reverseBytes(len));
                main.post(() -> listener.onFileSaveSuccess(path));
            } catch (IOException e) {
                main.post(() -> listener.onFileSaveFailed(e.getMessage()));
            } finally {
                record.stop();
                record.release();
            }
        }).start();
        return true;
    }

    public void stop() {
        mRecording = false;
    }
}

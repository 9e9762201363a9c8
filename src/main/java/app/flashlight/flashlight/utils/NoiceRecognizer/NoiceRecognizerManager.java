package app.flashlight.flashlight.utils.NoiceRecognizer;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Listens to the microphone until it hears a clap: a sharp peak above a loudness threshold.
 */
public class NoiceRecognizerManager {

    private static final int SAMPLE_RATE = 44100;
    // A 16-bit sample peaks at 32767; speech and room noise stay well below this.
    private static final int CLAP_THRESHOLD = 20000;

    private ClapListener mClapListener;
    private volatile boolean mStopped = false;

    public void registerClapListener(ClapListener clapListener) {
        mClapListener = clapListener;
    }

    public void unregisterClapListener() {
        mClapListener = null;
    }

    /**
     * Blocks while reading the microphone, and returns after a clap, which the listener is told of,
     * or once stopRecording has been called.
     */
    public void startRecording() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        short[] buffer = new short[bufferSize / 2];
        try {
            audioRecord.startRecording();
            while (!mStopped) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (isClap(buffer, read)) {
                    ClapListener clapListener = mClapListener;
                    if (clapListener != null) {
                        clapListener.clapped();
                    }
                    return;
                }
            }
        } finally {
            audioRecord.release();
        }
    }

    /**
     * Makes a running or later startRecording return without a clap.
     */
    public void stopRecording() {
        mStopped = true;
    }

    private boolean isClap(short[] buffer, int read) {
        for (int i = 0; i < read; i++) {
            if (Math.abs(buffer[i]) > CLAP_THRESHOLD) {
                return true;
            }
        }
        return false;
    }
}

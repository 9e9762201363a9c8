/*
 * Started service that listens in a loop. Each pass calls startRecording on an AsyncTask thread,
 * then on the main thread blinks the flash once and posts the next pass through the Handler.
 * onDestroy drops any posted pass, stops the recorder and nulls the flash handler, which ends the
 * loop when a running task finishes.
 */
package app.flashlight.flashlight.ui.MainScreen;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import app.flashlight.flashlight.App;
import app.flashlight.flashlight.utils.FlashManager.FlashManagerHandler;
import app.flashlight.flashlight.utils.NoiceRecognizer.ClapListener;
import app.flashlight.flashlight.utils.NoiceRecognizer.NoiceRecognizerManager;

public class RecordingService extends Service implements ClapListener {
    private static final String TAG = "RECORD_SERVICE";
    private NoiceRecognizerManager mNoiceRecognizerManager;
    private Runnable mRecordingRunnable;
    private FlashManagerHandler mFlashManagerHandler;
    private Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, which runs on the main thread, so each posted pass starts from the
        // main thread.
        mHandler = new Handler();
        mRecordingRunnable = () -> startRecording();
        mFlashManagerHandler = ((App) App.getInstance()).getFlashManagerHandler();
        mNoiceRecognizerManager = new NoiceRecognizerManager();
        // The listener is registered before the first recording starts.
        mNoiceRecognizerManager.registerClapListener(this);
        startRecording();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next recording is dropped if posted, and the running one is stopped and its listener
        // removed before the references are cleared.
        mHandler.removeCallbacks(mRecordingRunnable);
        mNoiceRecognizerManager.stopRecording();
        mNoiceRecognizerManager.unregisterClapListener();
        mNoiceRecognizerManager = null;
        mFlashManagerHandler = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound. MainVM only starts and stops it.
        return null;
    }

    private void startRecording() {

        // The recorder call runs off the main thread. onPostExecute runs on the main thread after
        // it returns.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                mNoiceRecognizerManager.startRecording();
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // After onDestroy has nulled the field, a task that finishes late neither blinks
                // nor posts another pass.
                if (mFlashManagerHandler != null) {
                    mFlashManagerHandler.blickOnce();
                    mHandler.post(mRecordingRunnable);
                }
            }
        }.execute();

    }

    @Override
    public void clapped() {

    }
}

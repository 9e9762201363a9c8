/*
 * Tests clap detection against a fake microphone. feedMicrophone swaps Robolectric's audio source
 * for quiet buffers followed by a loud burst, and returns a shared read counter. The first two
 * tests drive NoiceRecognizerManager directly. The last two create RecordingService with AsyncTask
 * work held on a paused executor, then run that work and step the main looper, checking the torch
 * blink and whether another listen is queued.
 */
package app.flashlight.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;

import app.flashlight.flashlight.ui.MainScreen.RecordingService;
import app.flashlight.flashlight.utils.NoiceRecognizer.NoiceRecognizerManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ClapModeTest {

    /**
     * Feeds the microphone quiet buffers, a millisecond each, then from the given read on a loud
     * burst; a listener still reading after a thousand buffers fails the test.
     */
    private static AtomicInteger feedMicrophone(int burstFromRead) {
        // This counter is shared between the fake source and the test, which reads it to know how
        // far listening got.
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSourceProvider(audioRecord -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                SystemClock.sleep(1);
                if (reads.get() > 1000) {
                    throw new AssertionError("still listening");
                }
                // 30000 is above the manager's clap threshold of 20000, and 100 is below it. Every
                // sample in a buffer is the same, so each buffer is either all quiet or all loud.
                short sample = reads.incrementAndGet() >= burstFromRead ? (short) 30000 : (short) 100;
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = sample;
                }
                return sizeInShorts;
            }
        });
        return reads;
    }

    @Test
    public void aLoudBurstAfterSilenceIsAClap() {
        // Reads 1 to 3 are quiet and read 4 is loud, so startRecording must return after exactly
        // four reads, with one clap.
        AtomicInteger reads = feedMicrophone(4);
        AtomicInteger claps = new AtomicInteger();
        NoiceRecognizerManager manager = new NoiceRecognizerManager();
        manager.registerClapListener(claps::incrementAndGet);

        manager.startRecording();
        assertEquals(4, reads.get());
        assertEquals(1, claps.get());
    }

    @Test
    public void stopRecordingEndsSilentListeningWithoutAClap() throws Exception {
        // Integer.MAX_VALUE never arrives, so only stopRecording can end the loop; after 1000
        // reads the source throws instead.
        AtomicInteger reads = feedMicrophone(Integer.MAX_VALUE);
        AtomicInteger claps = new AtomicInteger();
        NoiceRecognizerManager manager = new NoiceRecognizerManager();
        manager.registerClapListener(claps::incrementAndGet);

        // startRecording blocks, so it runs on its own thread while the test waits for three reads
        // and then stops it.
        Thread listening = new Thread(manager::startRecording);
        listening.start();
        while (reads.get() < 3) {
            Thread.sleep(1);
        }
        manager.stopRecording();
        // The timed join makes a loop that never ends fail the isAlive check instead of hanging
        // the test.
        listening.join(5000);
        assertFalse(listening.isAlive());
        assertEquals(0, claps.get());
    }

    @Test
    public void theRunningServiceBlinksOncePerClapAndListensAgain() {
        CameraManager cameraManager = MainScreenTest.addTorchCamera();
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        feedMicrophone(2);

        Robolectric.buildService(RecordingService.class).create();
        // Running the queued background work records until the loud second read.
        background.runAll();
        MainScreenTest.idle(0);
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        // After 300 ms on the main looper, the single blink is expected to be over.
        MainScreenTest.idle(300);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        // A minute later there is still no second blink, and the next listen sits queued on the
        // paused executor without having run.
        MainScreenTest.idle(60_000);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertTrue(background.hasQueuedTasks());
    }

    @Test
    public void stoppingBeforeTheNextListenStartsNoNewRecording() {
        MainScreenTest.addTorchCamera();
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        feedMicrophone(2);

        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class).create();
        background.runAll();
        // Only the finished recording's result: it blinks and posts the next listen.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Destroying the service while the next listen is still pending must stop it from being
        // queued at all.
        service.destroy();
        MainScreenTest.idle(1000);
        assertFalse(background.hasQueuedTasks());
    }
}

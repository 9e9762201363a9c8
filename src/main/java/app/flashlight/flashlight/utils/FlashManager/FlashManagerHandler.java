/*
 * Drives the flashlight through a FlashManager with two Handler runnables that schedule each
 * other. The on runnable lights the flash and schedules the off runnable; the off runnable turns
 * the flash off and schedules on again while blinking continues. turnedOn keeps this loop running,
 * blickOnce ends it after one cycle, and the AppInfo flash speed sets the on and off times. start,
 * stop and blickOnce are the entry points.
 */
package app.flashlight.flashlight.utils.FlashManager;

import android.os.Handler;

import app.flashlight.flashlight.AppInfo;

import eu.valics.library.Utils.FlashManagement.FlashManager;

public class FlashManagerHandler {

    private static final int DEFAULT_BLICK_DELAY = 300;
    /**
     * Milliseconds the light stays on during each blink.
     */
    private static final int DEFAULT_BLICK_TIME = 300;

    private Handler mHandler;
    private AppInfo mAppInfo;
    private FlashManager mFlash;
    private Runnable mTurnOnRunnable;
    private Runnable mTurnOffRunnable;
    private boolean shouldBlick = false;
    private boolean blickOnce = false;
    private boolean turnedOn = false;

    // CTOR
    public FlashManagerHandler(FlashManager flashManager, AppInfo appInfo) {
        mAppInfo = appInfo;
        mFlash = flashManager;
        mHandler = new Handler();
        mTurnOnRunnable = () -> {
            mFlash.turnOn();
            // When not blinking, the light stays on for a day before the off runnable fires
            mHandler.postDelayed(mTurnOffRunnable, shouldBlick() ? DEFAULT_BLICK_TIME : 86400000);
        };
        mTurnOffRunnable = () -> {
            mFlash.turnOff();
            // The loop goes on only while the light is started and not in single-blink mode;
            // otherwise both flags are reset.
            if (!blickOnce && turnedOn) {
                mHandler.postDelayed(mTurnOnRunnable, getFlashDelay());
            } else {
                turnedOn = false;
                blickOnce = false;
            }
        };
    }

    // Control methods
    public void start() {
        turnedOn = true;
        // A pending single blink becomes the started light.
        blickOnce = false;
        // Pending runnables are cleared so that a restart does not leave a second on/off chain
        // running.
        mHandler.removeCallbacks(mTurnOffRunnable);
        mHandler.removeCallbacks(mTurnOnRunnable);
        mHandler.post(mTurnOnRunnable);
    }

    public void stop() {
        turnedOn = false;
        // Only the on runnable is removed; a pending off runnable still fires, sees turnedOn false
        // and resets the flags.
        mHandler.removeCallbacks(mTurnOnRunnable);
        mFlash.turnOff();
    }

    public void blickOnce() {
        turnedOn = true;
        blickOnce = true;
        mHandler.post(mTurnOnRunnable);
    }

    private boolean shouldBlick() {
        // A single blink uses the short on time even when the flash speed is 0.
        return mAppInfo.getFlashSpeed() != 0 || blickOnce;
    }

    // Off time between blinks; a higher speed gives a shorter pause, speed 0 means no blinking
    private int getFlashDelay() {
        int flashSpeed = mAppInfo.getFlashSpeed();
        // For example, speed 1 pauses 2000 ms and speed 5 pauses 200 ms. Speed 0 returns 0, so the
        // off runnable reposts the on runnable at once.
        return flashSpeed == 0 ? 0 : 2450 - flashSpeed * 450;
    }
}

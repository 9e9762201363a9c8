/*
 * Shows a full-screen panel that swaps between red and blue every 300 ms while the screen is held
 * on at full brightness. onCreate builds a Runnable on a main-thread Handler that reposts itself
 * after each swap. onReadyResume starts the loop and onPause removes it, so the colours change
 * only between those two calls. The close button goes up to the parent activity.
 */
package app.flashlight.flashlight.ui.PoliceLightsScreen;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.flashlight.flashlight.R;

import eu.valics.library.Base.BaseActivity;

public class PoliceLightsActivity extends BaseActivity {

    /**
     * Delay in milliseconds between colour swaps.
     */
    private static final int FREQUENCY = 300;

    private Runnable mLightRunnable;
    private Handler mHandler;
    private ImageView mCloseBtn;
    private FrameLayout mContainer;
    private int mRedColor, mBlueColor;
    /**
     * Records which colour is showing; the runnable paints the other colour and then flips this
     * flag.
     */
    private boolean currentlyBlue = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_lights);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A value of 1.0f is the maximum brightness, and it applies only to this window.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);

        mCloseBtn = findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(view -> {
            showInterstitialAdOnNextScreen();
            NavUtils.navigateUpFromSameTask(this);
        });
        mContainer = findViewById(R.id.container);
        mRedColor = ContextCompat.getColor(this, R.color.police_red);
        mBlueColor = ContextCompat.getColor(this, R.color.police_blue);
        mHandler = new Handler();
        // Each run paints, flips the flag and posts itself again, so a single post keeps the loop
        // going until its callbacks are removed. With currentlyBlue false, the first run paints
        // blue.
        mLightRunnable = () -> {
            mContainer.setBackgroundColor(currentlyBlue ? mRedColor : mBlueColor);
            currentlyBlue = !currentlyBlue;
            mHandler.postDelayed(mLightRunnable, FREQUENCY);
        };
    }

    @Override
    protected void onReadyResume() {
        mHandler.post(mLightRunnable);
    }

    @Override
    protected int getRootViewId() {
        return R.id.rootView;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Removing the pending callback ends the loop, because the runnable continues only by
        // reposting itself.
        mHandler.removeCallbacks(mLightRunnable);
    }
}

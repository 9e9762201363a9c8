/*
 * Turns the whole screen into a coloured light. It keeps the screen on at full brightness and lets
 * the user tap the container to show or hide a palette image. Touching or dragging on the palette
 * paints the container with the colour of the pixel under the finger. The close button asks for an
 * interstitial ad on the next screen and then navigates up to the parent activity.
 */
package app.flashlight.flashlight.ui.DisplayScreen;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.flashlight.flashlight.R;

import eu.valics.library.Base.BaseActivity;

public class DisplayActivity extends BaseActivity {


    private FrameLayout mContainer;
    private ImageView mImageView;
    private Bitmap mPallete;
    private ImageView mCloseBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);

        // Both settings apply to this window only. A brightness of 1.0f overrides the system level
        // while the activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = 1.0f;
        getWindow().setAttributes(layoutParams);
        mCloseBtn = findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(v -> {
            showInterstitialAdOnNextScreen();
            NavUtils.navigateUpFromSameTask(DisplayActivity.this);
        });

        mContainer = findViewById(R.id.container);


        mImageView = findViewById(R.id.palette);
        // The cast needs the palette view's drawable to be a BitmapDrawable. The bitmap is read
        // once here and reused for every touch.
        BitmapDrawable palette = (BitmapDrawable) mImageView.getDrawable();
        mPallete = palette.getBitmap();

        mContainer.setOnClickListener(v -> {
            mImageView.setVisibility(mImageView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        mImageView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeBgColor(event);
                case MotionEvent.ACTION_MOVE:
                    changeBgColor(event);
            }
            // Returning true consumes the gesture, so the view keeps receiving ACTION_MOVE events
            // while the finger drags.
            return true;
        });

    }

    private void changeBgColor(MotionEvent event) {

        // Touch positions are used directly as bitmap pixels, so the pixel under the finger is read.
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Touches outside the bitmap are ignored. For example, with a width of 300, x = 300 or x =
        // -5 returns before getPixel, which would otherwise throw.
        if (y >= mPallete.getHeight() ||
                x >= mPallete.getWidth() ||
                x < 0 ||
                y < 0) return;

        int pixel = mPallete.getPixel(x, y);

        // The colour is rebuilt from its red, green and blue parts only, so the alpha is dropped
        // and the background stays opaque: a pixel of 0x80FF0000 paints 0xFFFF0000.
        mContainer.setBackgroundColor(Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel)));
    }

    @Override
    protected int getRootViewId() {
        return R.id.rootView;
    }
}

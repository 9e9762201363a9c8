/*
 * Robolectric tests for the two full-screen light activities: the colour display, whose container
 * takes the colour of the palette pixel under a touch and whose taps hide and show the palette,
 * and the police lights, which alternate blue and red only while the activity is in the
 * foreground. Each test builds its own activity and reads the container's background through the
 * colour helper. Timing goes through MainScreenTest.idle, and up navigation through
 * ThemesTest.upTarget.
 */
package app.flashlight.flashlight;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import app.flashlight.flashlight.ui.DisplayScreen.DisplayActivity;
import app.flashlight.flashlight.ui.MainScreen.MainActivity;
import app.flashlight.flashlight.ui.PoliceLightsScreen.PoliceLightsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreenLightsTest {

    private static int colour(View view) {
        // The cast throws ClassCastException unless the background is a plain ColorDrawable, so
        // these tests rely on the container being coloured that way.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void touch(View view, float x, float y) {
        // Sends only an ACTION_DOWN, with no matching up, at x and y in the palette's own pixel
        // coordinates; down time and event time are 0 and no meta keys are set.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void touchingThePaletteShowsThePixelUnderTheFinger() {
        DisplayActivity activity = Robolectric.setupActivity(DisplayActivity.class);
        View palette = activity.findViewById(R.id.palette);
        View container = activity.findViewById(R.id.container);

        // The placeholder palette is a 120 px orange triangle below its diagonal, clear above it.
        touch(palette, 10, 100);
        assertEquals(Color.rgb(0xFF, 0x8C, 0x00), colour(container));
        // Below the bitmap: nothing changes.
        touch(palette, 10, 130);
        // The first touch set the orange, so an unchanged value shows the out-of-bitmap touch was
        // ignored rather than clearing the colour.
        assertEquals(Color.rgb(0xFF, 0x8C, 0x00), colour(container));
    }

    @Test
    public void tappingTheScreenHidesAndShowsThePalette() {
        DisplayActivity activity = Robolectric.setupActivity(DisplayActivity.class);
        View container = activity.findViewById(R.id.container);
        container.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.palette).getVisibility());
        container.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.palette).getVisibility());
    }

    @Test
    public void policeLightsAlternateBlueAndRedWhileShown() {
        // The controller is kept, unlike with setupActivity, so the test can pause the activity
        // later.
        ActivityController<PoliceLightsActivity> controller = Robolectric.buildActivity(PoliceLightsActivity.class).setup();
        View container = controller.get().findViewById(R.id.container);
        // Both colours come from resources, so the test keeps passing if the police colours are
        // changed there.
        int blue = ContextCompat.getColor(controller.get(), R.color.police_blue);
        int red = ContextCompat.getColor(controller.get(), R.color.police_red);

        MainScreenTest.idle(0);
        assertEquals(blue, colour(container));
        MainScreenTest.idle(300);
        assertEquals(red, colour(container));
        // After pausing, another 300 ms must leave red in place, which shows the alternation stops
        // once the activity leaves the foreground.
        controller.pause();
        MainScreenTest.idle(300);
        assertEquals(red, colour(container));
    }

    @Test
    public void closeButtonsGoUpToTheMainScreen() {
        DisplayActivity display = Robolectric.setupActivity(DisplayActivity.class);
        assertEquals(MainActivity.class.getName(), ThemesTest.upTarget(display, display.findViewById(R.id.close_btn)));
        PoliceLightsActivity police = Robolectric.setupActivity(PoliceLightsActivity.class);
        assertEquals(MainActivity.class.getName(), ThemesTest.upTarget(police, police.findViewById(R.id.close_btn)));
    }
}

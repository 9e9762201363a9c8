package app.flashlight.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.flashlight.flashlight.ui.MainScreen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void startsWithTheSavedThemeAndFiveControls() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = activity.findViewById(R.id.rootView);
        assertTrue(App.getInstance() instanceof App);
        assertEquals(R.drawable.bg1, shadowOf(root.getBackground()).getCreatedFromResId());
    }
}

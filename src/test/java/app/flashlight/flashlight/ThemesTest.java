/*
 * Robolectric tests of the theme flow: the preview grid shows the themes and sends the tapped
 * position to the detail screen. The detail screen shows that theme's background, and saving
 * stores the theme id in the app's AppInfo, where the main screen picks it up on resume. Started
 * activities are checked through the shadow's next-started intent, backgrounds through the
 * resource id a drawable came from, and up navigation through upTarget, which ScreenLightsTest
 * also uses.
 */
package app.flashlight.flashlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import app.flashlight.flashlight.ui.MainScreen.MainActivity;
import app.flashlight.flashlight.ui.ThemeDetailScreen.ThemeDetailActivity;
import app.flashlight.flashlight.ui.ThemePreviewScreen.ThemePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    private static ThemeDetailActivity openDetail(int themeId) {
        Intent intent = new Intent().putExtra(ThemeDetailActivity.PREVIEW_POSITION, themeId);
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    private static int backgroundResId(Activity activity) {
        // Compares resource ids rather than drawables: the shadow records which resource the root
        // view's background was loaded from.
        return shadowOf(activity.findViewById(R.id.rootView).getBackground()).getCreatedFromResId();
    }

    static void assertNextStarted(Activity activity, Class<? extends Activity> next) {
        // getNextStartedActivity returns null when nothing was started, so the chained call throws
        // and the test fails.
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsEveryThemeAndATapOpensItsDetail() {
        ThemePreviewActivity activity = Robolectric.setupActivity(ThemePreviewActivity.class);
        // Relies on the layout order, with the grid as the root view's second child.
        RecyclerView grid = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.rootView)).getChildAt(1);
        assertEquals(4, grid.getChildCount());
        assertEquals(1, grid.getItemDecorationCount());
        grid.getChildAt(2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of matching by chance.
        assertEquals(2, detail.getIntExtra(ThemeDetailActivity.PREVIEW_POSITION, -1));
    }

    @Test
    public void savingAThemeStoresItAndTheMainScreenShowsIt() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ThemeDetailActivity detail = openDetail(2);
        assertEquals(R.drawable.bg2, backgroundResId(detail));

        ((ViewGroup) detail.findViewById(R.id.rootView)).getChildAt(1).performClick();
        assertEquals(2, ((AppInfo) App.getInstance().getAppInfo()).getThemeId());
        assertNextStarted(detail, MainActivity.class);
        // The main screen was created before the save, so it is cycled through pause and resume
        // before its background is checked.
        main.pause().resume();
        MainScreenTest.idle(1);
        assertEquals(R.drawable.bg2, backgroundResId(main.get()));
    }

    /** Clicks the view and returns the activity that the screen navigated up to. */
    static String upTarget(Activity activity, View view) {
        Intent[] up = new Intent[1];
        // Activity.navigateUpTo hands the up intent to mParent.navigateUpToFromChild when a parent
        // is set. The fake parent records the intent and reports success, so nothing is really
        // started.
        ReflectionHelpers.setField(activity, "mParent", new Activity() {
            @Override
            public boolean navigateUpToFromChild(Activity child, Intent upIntent) {
                up[0] = upIntent;
                return true;
            }
        });
        view.performClick();
        // If the click did not navigate up, up[0] is still null and this throws, failing the
        // calling test.
        return up[0].getComponent().getClassName();
    }

    @Test
    public void cancelAndTheToolbarBackArrowGoUp() {
        ThemeDetailActivity detail = openDetail(3);
        View cancel = ((ViewGroup) detail.findViewById(R.id.rootView)).getChildAt(0);
        assertEquals(ThemePreviewActivity.class.getName(), upTarget(detail, cancel));

        ThemePreviewActivity preview = Robolectric.setupActivity(ThemePreviewActivity.class);
        Toolbar toolbar = preview.findViewById(R.id.toolbar);
        assertEquals(preview.getString(R.string.themes), toolbar.getTitle());
        // Takes the toolbar's second child to be the back-arrow button, so a change in the
        // toolbar's child order breaks this check.
        assertEquals(MainActivity.class.getName(), upTarget(preview, toolbar.getChildAt(1)));
    }
}

/*
 * Drives MainActivity under Robolectric: it finds buttons by their text, clicks them, and checks
 * the started and stopped service intents in order through the shadow application. The tests
 * create services by hand, advance the main looper's clock, and read the torch state of a fake
 * camera to check steady or blinking light. The permission tests feed results back through
 * onRequestPermissionsResult and check whether a service starts.
 */
package app.flashlight.flashlight;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.flashlight.flashlight.ui.MainScreen.FlashlightService;
import app.flashlight.flashlight.ui.MainScreen.MainActivity;
import app.flashlight.flashlight.ui.MainScreen.RecordingService;
import app.flashlight.flashlight.ui.PoliceLightsScreen.PoliceLightsActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * This is the shadow application whose started and stopped service queues the assertions use.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** A back camera with a flash; returns the manager whose torch mode the tests read. */
    static CameraManager addTorchCamera() {
        // Marking FLASH_INFO_AVAILABLE true gives camera "0" a flash, so its torch mode can be
        // switched and read.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameraManager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameraManager).addCamera("0", characteristics);
        return cameraManager;
    }

    /**
     * This advances the main looper's clock by the given time and runs every task due within it.
     */
    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * It takes the first view whose text matches the string, and throws if there is none.
     */
    private static View button(MainActivity activity, int textId) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(textId), View.FIND_VIEWS_WITH_TEXT);
        return views.get(0);
    }

    private void assertNextStarted(Class<? extends Service> service) {
        // getNextStartedService removes the intent it returns, so consecutive asserts check the
        // order in which services were started.
        assertEquals(service.getName(), shadowOf(mApp).getNextStartedService().getComponent().getClassName());
    }

    private void assertNextStopped(Class<? extends Service> service) {
        assertEquals(service.getName(), shadowOf(mApp).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void startsWithTheSavedThemeAndFiveControls() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = activity.findViewById(R.id.rootView);
        // A fresh run expects the root background to be created from bg1.
        assertEquals(R.drawable.bg1, shadowOf(root.getBackground()).getCreatedFromResId());
        for (int textId : new int[]{R.string.flash, R.string.clap, R.string.themes, R.string.display, R.string.police}) {
            assertTrue(button(activity, textId).hasOnClickListeners());
        }
    }

    @Test
    public void flashButtonTurnsTheTorchOnThroughFlashlightServiceAndOff() {
        CameraManager cameraManager = addTorchCamera();
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View flash = button(activity, R.string.flash);

        flash.performClick();
        assertNextStarted(FlashlightService.class);
        // Robolectric records the start intent but does not run the service, so the test creates
        // it to get the light going.
        ServiceController<FlashlightService> service = Robolectric.buildService(FlashlightService.class).create();
        // Ten minutes with the torch still on shows that nothing toggles it at the default speed.
        idle(600_000);
        // Speed 0 keeps the light steady.
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        assertTrue(flash.isSelected());

        flash.performClick();
        assertNextStopped(FlashlightService.class);
        // The stop intent only gets recorded, so the service is destroyed by hand to switch the
        // light off.
        service.destroy();
        idle(1);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertFalse(flash.isSelected());
    }

    @Test
    public void speedAboveZeroBlinksWithTheHandlersDelays() {
        CameraManager cameraManager = addTorchCamera();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The seek bar is the root's first child.
        SeekBar seekBar = (SeekBar) ((ViewGroup) activity.findViewById(R.id.rootView)).getChildAt(0);

        // Setting the progress should both save speed 2 and start the flashlight service.
        seekBar.setProgress(2);
        assertEquals(2, ((AppInfo) App.getInstance().getAppInfo()).getFlashSpeed());
        assertNextStarted(FlashlightService.class);
        Robolectric.buildService(FlashlightService.class).create();
        idle(0);
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        // Each flash lasts 300 ms before the torch goes off.
        idle(300);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        // Speed 2 waits 2450 - 2 * 450 ms before the next flash.
        idle(1549);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        // This last millisecond completes the 1550 ms wait, 300 + 1549 + 1 after the start, so the
        // next flash begins.
        idle(1);
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void onlyOneModeRunsAndOpeningAnotherScreenStopsIt() {
        // Granting every permission up front lets each mode start without a request dialog.
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        button(activity, R.string.flash).performClick();
        assertNextStarted(FlashlightService.class);

        // Switching to clap mode must stop the flashlight service before starting recording,
        // matching the order of the asserts.
        button(activity, R.string.clap).performClick();
        assertNextStopped(FlashlightService.class);
        assertNextStarted(RecordingService.class);
        // Letting the looper run before the check allows the selected states to settle.
        idle(1);
        assertTrue(button(activity, R.string.clap).isSelected());
        assertFalse(button(activity, R.string.flash).isSelected());

        // Opening another screen first stops the running mode.
        button(activity, R.string.police).performClick();
        assertNextStopped(RecordingService.class);
        ThemesTest.assertNextStarted(activity, PoliceLightsActivity.class);
    }

    @Test
    public void deniedCameraStartsNothingUntilALaterGrant() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        button(activity, R.string.flash).performClick();
        // Without a grant, the click asks only for CAMERA and starts no service.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        assertNull(shadowOf(mApp).getNextStartedService());

        // A grant delivered later through the result callback starts the service that the click
        // had asked for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_GRANTED});
        assertNextStarted(FlashlightService.class);
    }

    @Test
    public void clapModeStartsNothingWhenOneOfItsPermissionsIsDenied() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        button(activity, R.string.clap).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Clap mode asks for three permissions in one request.
        assertEquals(3, request.requestedPermissions.length);

        // A single denial among the three is enough for no service to start.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED});
        assertNull(shadowOf(mApp).getNextStartedService());
    }
}

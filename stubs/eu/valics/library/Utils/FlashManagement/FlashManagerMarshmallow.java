// Small replacement for the maker's library eu.valics.library, which no registry serves: only the
// members this app calls.
package eu.valics.library.Utils.FlashManagement;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/**
 * Switches the torch of the first camera that has a flash, through CameraManager (API 23 and up).
 */
@TargetApi(23)
public class FlashManagerMarshmallow implements FlashManager {

    private final CameraManager mCameraManager;

    public FlashManagerMarshmallow(Context context) {
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    @Override
    public void turnOn() {
        setTorchMode(true);
    }

    @Override
    public void turnOff() {
        setTorchMode(false);
    }

    private void setTorchMode(boolean enabled) {
        try {
            for (String cameraId : mCameraManager.getCameraIdList()) {
                if (Boolean.TRUE.equals(mCameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    mCameraManager.setTorchMode(cameraId, enabled);
                    return;
                }
            }
        } catch (CameraAccessException e) {
            Log.e("FlashManager", "torch unavailable", e);
        }
    }
}

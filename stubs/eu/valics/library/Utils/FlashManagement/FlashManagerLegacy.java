// Small replacement for the maker's library eu.valics.library, which no registry serves: only the
// members this app calls.
package eu.valics.library.Utils.FlashManagement;

import android.hardware.Camera;

/**
 * Lights the back camera's flash in torch mode through android.hardware.Camera, holding the camera
 * only while the light is on.
 */
public class FlashManagerLegacy implements FlashManager {

    private Camera mCamera;

    @Override
    public void turnOn() {
        if (mCamera != null) {
            return;
        }
        mCamera = Camera.open();
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        mCamera.setParameters(parameters);
        mCamera.startPreview();
    }

    @Override
    public void turnOff() {
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }
}

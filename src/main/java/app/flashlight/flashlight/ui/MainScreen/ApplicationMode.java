/*
 * Holds the selected main-screen mode and two observable flags for the layout, one for flashlight
 * and one for clapping. Each flag setter clears the other flag, so at most one is true after any
 * setter call.
 */
package app.flashlight.flashlight.ui.MainScreen;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

public class ApplicationMode extends BaseObservable {

    ObservableField<Boolean> mFlashLightSelected = new ObservableField<>();
    ObservableField<Boolean> mClappingSelected = new ObservableField<>();
    private Mode mMode = Mode.NOT_ACTIVE;


    public Mode getMode() {
        return mMode;
    }

    public ApplicationMode() {
        mFlashLightSelected.set(false);
        mClappingSelected.set(false);
    }

    public void setMode(Mode mode) {
        // Passing the current mode again clears its flag. For example, FLASH_LIGHT twice leaves
        // flashlight unselected while mMode still reads FLASH_LIGHT.
        boolean turnOff = mMode.equals(mode);
        mMode = mode;
        switch (mode) {
            case FLASH_LIGHT:
                setFlashLightSelected(!turnOff);
                break;
            case CLAPPING:
                setClappingSelected(!turnOff);
                break;
            case NOT_ACTIVE:
                setFlashLightSelected(false);
                setClappingSelected(false);
                break;
        }
    }

    public boolean isFlashLightSelected() {
        // The get() result is unboxed, so it relies on the constructor having set both fields to
        // false.
        return mFlashLightSelected.get();
    }

    public boolean isClappingSelected() {
        return mClappingSelected.get();
    }

    /**
     * Clearing the other flag here is what keeps the two modes exclusive. setClappingSelected
     * mirrors this step.
     */
    public void setFlashLightSelected(boolean flashLightSelected) {
        mFlashLightSelected.set(flashLightSelected);
        mClappingSelected.set(false);
    }

    public void setClappingSelected(boolean clappingSelected) {
        mClappingSelected.set(clappingSelected);
        mFlashLightSelected.set(false);
    }

    public enum Mode {
        FLASH_LIGHT,
        CLAPPING,
        NOT_ACTIVE
    }

}

/*
 * View model for the main screen. It tracks the current mode in ApplicationMode, starts and stops
 * FlashlightService and RecordingService, and exposes bindable selection flags and the theme
 * background. The starting mode is taken from whichever service is already running. Modes pushed
 * by MainActivity reach handleApplicationModeSwitch. That method first stops or starts services
 * based on the old mode, then stores the new mode through setApplicationMode, which notifies the
 * bindings.
 */
package app.flashlight.flashlight.ui.MainScreen;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

import app.flashlight.flashlight.AppInfo;
import app.flashlight.flashlight.BR;
import app.flashlight.flashlight.ui.ThemePreviewScreen.model.BgTheme;

public class MainVM extends BaseObservable {

    private ApplicationMode mApplicationMode;
    private BgTheme mBgTheme;
    private Context mContext;
    private AppInfo mAppInfo;


    public MainVM(MainActivity activity, AppInfo appInfo) {
        mContext = activity;
        mAppInfo = appInfo;
        mApplicationMode = new ApplicationMode();
        // Resetting the speed to 0 on each construction arms the restart in onValueChanged.
        mAppInfo.setFlashSpeed(0);
        // The subject holds no value yet, so subscribing does not call the handler here. It fires
        // only on later clicks.
        activity.observeApplicationMode().subscribe(this::handleApplicationModeSwitch);

        // The mode starts as NOT_ACTIVE, so FLASH_LIGHT or CLAPPING here is selected rather than
        // toggled off.
        if (mAppInfo.isMyServiceRunning(FlashlightService.class)) {
            setApplicationMode(ApplicationMode.Mode.FLASH_LIGHT);
        } else if (mAppInfo.isMyServiceRunning(RecordingService.class)) {
            setApplicationMode(ApplicationMode.Mode.CLAPPING);
        } else {
            setApplicationMode(ApplicationMode.Mode.NOT_ACTIVE);
        }

        int themeId = mAppInfo.getThemeId();
        // Theme 2 resolves to "bg2". getIdentifier returns 0 when no drawable has that name.
        int bgResId = mContext.getResources().getIdentifier("bg" + Integer.toString(themeId), "drawable", mContext.getPackageName());
        mBgTheme = new BgTheme(themeId, bgResId);

    }

    @Bindable
    public boolean isFlashLightSelected() {
        return mApplicationMode.isFlashLightSelected();
    }

    @Bindable
    public boolean isClappingSelected() {
        return mApplicationMode.isClappingSelected();
    }

    @Bindable
    public Drawable getBackgroundRes() {
        return mBgTheme.getDrawable(mContext);
    }


    public void onValueChanged(SeekBar seekbar, int progresValue, boolean fromUser) {

        // A stored speed of 0 restarts the flashlight service before the new value is saved.
        // Moving from 0 to 5 restarts it, and a later move from 5 to 7 only stores 7.
        if (mAppInfo.getFlashSpeed() == 0 ) {
            stopFlashLightService();
            startFlashLightService();
        }
        mAppInfo.setFlashSpeed(progresValue);
    }

    /**
     * True when the requested mode is already current, which is what makes a second click a
     * toggle-off.
     */
    public boolean shouldTurnOff(ApplicationMode.Mode applicationMode) {
        return mApplicationMode.getMode().equals(applicationMode);
    }

    public void setApplicationMode(ApplicationMode.Mode applicationMode) {
        boolean turnOff = shouldTurnOff(applicationMode);
        // For example, with current FLASH_LIGHT and request FLASH_LIGHT, NOT_ACTIVE is stored and
        // both flags become false. Both properties are notified because either flag may change.
        mApplicationMode.setMode(turnOff ? ApplicationMode.Mode.NOT_ACTIVE : applicationMode);
        notifyPropertyChanged(BR.flashLightSelected);
        notifyPropertyChanged(BR.clappingSelected);
    }

    private void handleApplicationModeSwitch(ApplicationMode.Mode applicationMode) {

        // Computed from the old mode, before anything changes. setApplicationMode repeats the same
        // test at the end, so the services and the stored mode agree.
        boolean turnOff = shouldTurnOff(applicationMode);

        switch (applicationMode) {
            case FLASH_LIGHT:
                if (turnOff) {
                    stopFlashLightService();
                } else {
                    // Switching from clapping straight to flash stops recording first, so this
                    // path never leaves both services running.
                    if (mApplicationMode.getMode().equals(ApplicationMode.Mode.CLAPPING)) {
                        stopClappingService();
                    }
                    startFlashLightService();
                }
                break;
            case CLAPPING:
                if (turnOff) {
                    stopClappingService();
                } else {
                    if (mApplicationMode.getMode().equals(ApplicationMode.Mode.FLASH_LIGHT)) {
                        stopFlashLightService();
                    }
                    startClappingService();
                }
                break;
            case NOT_ACTIVE:
                // Stops only the service the old mode says is running. From NOT_ACTIVE, nothing is
                // stopped.
                if (mApplicationMode.getMode().equals(ApplicationMode.Mode.FLASH_LIGHT)) {
                    stopFlashLightService();
                } else if (mApplicationMode.getMode().equals(ApplicationMode.Mode.CLAPPING)) {
                    stopClappingService();
                }
                break;
        }
        // Must come after the switch, because every branch above reads the old mode.
        setApplicationMode(applicationMode);
    }

    void stopClappingService() {
        mContext.stopService(new Intent(mContext, RecordingService.class));
    }

    void startClappingService() {
        mContext.startService(new Intent(mContext, RecordingService.class));
    }


    void stopFlashLightService() {
        mContext.stopService(new Intent(mContext, FlashlightService.class));
    }

    void startFlashLightService() {
        mContext.startService(new Intent(mContext, FlashlightService.class));
    }

    public void invalidate() {
        int themeId = mAppInfo.getThemeId();
        // The background is rebuilt and redrawn only when the stored theme id differs from the
        // current one.
        if (mBgTheme == null || (themeId != mBgTheme.getId())){
            // Looks up "bg<id>" as the constructor does, so theme 3 resolves to "bg3", and tells the
            // binding to redraw the background.
            int bgResId = mContext.getResources().getIdentifier("bg" + Integer.toString(themeId), "drawable", mContext.getPackageName());
            mBgTheme = new BgTheme(themeId, bgResId);
            notifyPropertyChanged(BR.backgroundRes);
        }
    }
}

package app.flashlight.flashlight.ui.MainScreen;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import app.flashlight.flashlight.App;
import app.flashlight.flashlight.utils.FlashManager.FlashManagerHandler;

/**
 * A started, unbound service that keeps the light running, steady or blinking at the saved speed,
 * from creation until it is destroyed.
 */
public class FlashlightService extends Service {
    private FlashManagerHandler mFlashManagerHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mFlashManagerHandler = ((App) App.getInstance()).getFlashManagerHandler();
        mFlashManagerHandler.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFlashManagerHandler.stop();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

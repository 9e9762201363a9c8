/*
 * Builds the app-wide flash control at startup. onCreate picks a flash manager implementation by
 * API level and wraps it, with the app's AppInfo, in a FlashManagerHandler that callers reach
 * through getFlashManagerHandler. The other overrides give the base application its AppInfo, an ad
 * frequency and two ad unit ids.
 */
package app.flashlight.flashlight;

import android.os.Build;

import app.flashlight.flashlight.utils.FlashManager.FlashManagerHandler;

import eu.valics.library.Base.BaseApplication;
import eu.valics.library.Utils.FlashManagement.FlashManager;
import eu.valics.library.Utils.FlashManagement.FlashManagerLegacy;
import eu.valics.library.Utils.FlashManagement.FlashManagerLollipop;
import eu.valics.library.Utils.FlashManagement.FlashManagerMarshmallow;

public class App extends BaseApplication {

    private FlashManagerHandler mFlashManagerHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        FlashManager flashManager;
        // API 23 and up use the Marshmallow manager, the only one that takes a Context; API 21 and
        // 22 use Lollipop; anything older falls back to Legacy.
        if (Build.VERSION.SDK_INT >= 23) {
            flashManager = new FlashManagerMarshmallow(this);
        } else if (Build.VERSION.SDK_INT >= 21) {
            flashManager = new FlashManagerLollipop();
        } else {
            flashManager = new FlashManagerLegacy();
        }
        // The cast assumes mAppInfo holds the AppInfo subclass that initAppInfo builds.
        mFlashManagerHandler = new FlashManagerHandler(flashManager, (AppInfo) mAppInfo);
    }

    @Override
    protected AppInfo initAppInfo() {
        return new AppInfo(getApplicationContext());
    }

    @Override
    protected int getAdFrequency() {
        return 1;
    }

    public FlashManagerHandler getFlashManagerHandler() {
        return mFlashManagerHandler;
    }

    @Override
    protected String getBannerAdId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    protected String getInterstitialAdId() {
        return "ca-app-pub-0000000000000000/1111111111";
    }
}

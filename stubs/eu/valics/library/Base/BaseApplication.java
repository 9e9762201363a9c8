// Small replacement for the maker's library eu.valics.library, which no registry serves: only the
// members this app calls. Its ad settings lead to no ad network.
package eu.valics.library.Base;

import android.app.Application;

public abstract class BaseApplication extends Application {

    private static BaseApplication sInstance;

    protected AppInfo mAppInfo;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mAppInfo = initAppInfo();
    }

    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    protected abstract AppInfo initAppInfo();

    protected abstract int getAdFrequency();

    protected abstract String getBannerAdId();

    protected abstract String getInterstitialAdId();
}

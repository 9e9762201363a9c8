// Small replacement for the maker's library eu.valics.library, which no registry serves: only the
// members this app calls.
package eu.valics.library.Base;

import android.app.ActivityManager;
import android.content.Context;

public class AppInfo {

    protected static final String APP_PREFERENCIES = "app_preferencies";

    protected Context mContext;

    protected AppInfo(Context context) {
        mContext = context;
    }

    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}

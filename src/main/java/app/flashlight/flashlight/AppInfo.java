/*
 * Persists two user settings, flash speed and background theme id, in the private shared
 * preferences file named APP_PREFERENCIES. Each key is that name with a suffix appended.
 */
package app.flashlight.flashlight;

import android.content.Context;

public class AppInfo extends eu.valics.library.Base.AppInfo {

    private String mFlashSpeedKey = APP_PREFERENCIES+"_flash_speed";
    private String mThemeId = APP_PREFERENCIES+"_theme_id";

    protected AppInfo(Context context) {
        super(context);
    }

    public void setFlashSpeed(int flashSpeed) {
        mContext.getSharedPreferences(APP_PREFERENCIES, Context.MODE_PRIVATE).edit().putInt(mFlashSpeedKey, flashSpeed).apply();
    }

    public int getFlashSpeed() {
        // Returns 3 when no speed has been saved yet.
        return mContext.getSharedPreferences(APP_PREFERENCIES, Context.MODE_PRIVATE).getInt(mFlashSpeedKey, 3);
    }

    public void setBgTheme(int themeId) {
        mContext.getSharedPreferences(APP_PREFERENCIES, Context.MODE_PRIVATE).edit().putInt(mThemeId, themeId).apply();
    }

    public int getThemeId() {
        // Returns theme id 1 when none has been saved yet.
        return mContext.getSharedPreferences(APP_PREFERENCIES, Context.MODE_PRIVATE).getInt(mThemeId, 1);
    }
}

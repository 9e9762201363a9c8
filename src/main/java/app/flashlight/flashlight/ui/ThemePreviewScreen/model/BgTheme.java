/*
 * Holds a theme's id together with its drawable resource id, and loads that drawable when asked.
 */
package app.flashlight.flashlight.ui.ThemePreviewScreen.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class BgTheme {

    private int mId;
    private int mDrawableResId;

    public BgTheme(int id, int drawableResId) {
        mId = id;
        mDrawableResId = drawableResId;
    }

    public int getId() { return mId; }

    public int getDrawableResId() {
        return mDrawableResId;
    }

    public Drawable getDrawable(Context context) {
        // A resource id of 0 means getIdentifier found no drawable, so the method returns null
        // instead of looking the resource up.
        return mDrawableResId != 0 ? ContextCompat.getDrawable(context, mDrawableResId) : null;
    }
}

/*
 * Shows one background theme at full size and lets the user save it or cancel. The theme number
 * comes in as an intent extra and is turned into a drawable named "bg" plus that number. The theme
 * and this activity, as click handler, are then bound into the layout. Saving hands the id to
 * AppInfo and opens the main screen, while cancelling goes up to the parent.
 */
package app.flashlight.flashlight.ui.ThemeDetailScreen;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;

import app.flashlight.flashlight.App;
import app.flashlight.flashlight.AppInfo;
import app.flashlight.flashlight.R;
import app.flashlight.flashlight.databinding.ActivityThemeDetailBinding;
import app.flashlight.flashlight.ui.MainScreen.MainActivity;
import app.flashlight.flashlight.ui.ThemePreviewScreen.model.BgTheme;

import eu.valics.library.Base.BaseActivity;

public class ThemeDetailActivity extends BaseActivity implements ThemeDetailAction {

    /**
     * Intent extra key holding the theme id; ThemePreviewActivity fills it from the tapped
     * thumbnail.
     */
    public static final String PREVIEW_POSITION = "PREVIEW_POSITION";

    private BgTheme mBgTheme;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // A missing extra falls back to id 1, which looks up "bg1".
            int id = getIntent().getIntExtra(PREVIEW_POSITION, 1);
            // getIdentifier returns 0 when no drawable has that name, and BgTheme then yields a
            // null drawable. For example, id 4 looks up "bg4".
            int bgResId = getResources().getIdentifier("bg" + Integer.toString(id), "drawable", getPackageName());
            mBgTheme = new BgTheme(id, bgResId);

            // The content view is set only inside this branch, so the layout is inflated only when
            // an intent is present.
            ActivityThemeDetailBinding themeDetailBinding =
                    DataBindingUtil.setContentView(this, R.layout.activity_theme_detail);
            themeDetailBinding.setBackground(mBgTheme);
            themeDetailBinding.setAction(this);
        }
    }

    @Override
    protected int getRootViewId() {
        return R.id.rootView;
    }

    @Override
    public void onCancelClicked(BgTheme bgTheme) {
        showInterstitialAdOnNextScreen();
        NavUtils.navigateUpFromSameTask(this);
    }

    @Override
    public void onSaveClicked(BgTheme bgTheme) {
        showInterstitialAdOnNextScreen();
        ((AppInfo) App.getInstance().getAppInfo()).setBgTheme(bgTheme.getId());
        // Opens MainActivity as a new activity instead of navigating up; only the numeric id was
        // handed to AppInfo, not the drawable resource id.
        startActivity(new Intent(this, MainActivity.class));
    }
}

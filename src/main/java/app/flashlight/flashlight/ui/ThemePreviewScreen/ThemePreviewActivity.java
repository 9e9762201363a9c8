/*
 * Shows the available background themes as a grid of thumbnails. A ThemePreviewVM holds the list,
 * adapter and toolbar values and is bound into the layout. This activity is passed to it as the
 * click handler, so a tap opens ThemeDetailActivity with the theme's id as an extra.
 */
package app.flashlight.flashlight.ui.ThemePreviewScreen;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import app.flashlight.flashlight.R;
import app.flashlight.flashlight.databinding.ActivityThemePreviewBinding;
import app.flashlight.flashlight.ui.ThemeDetailScreen.ThemeDetailActivity;
import app.flashlight.flashlight.ui.ThemePreviewScreen.model.BgTheme;

import eu.valics.library.Base.BaseActivity;

public class ThemePreviewActivity extends BaseActivity implements ThemePreviewAction {

    private ThemePreviewVM mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before the data-bound layout is inflated, so the inflated views take this
        // style.
        setTheme(R.style.ActivityWithToolbarTheme);

        mViewModel = new ThemePreviewVM(this, this);

        ActivityThemePreviewBinding themePreviewBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_theme_preview);
        themePreviewBinding.setModel(mViewModel);
    }

    @Override
    protected int getRootViewId() {
        return R.id.rootView;
    }

    @Override
    public void onThemeClicked(BgTheme bgTheme) {
        final Intent intent = new Intent(this, ThemeDetailActivity.class);
        // The id is the thumbnail's index in the thumbnails array, which ThemeDetailActivity turns
        // into "bg" plus that id; index 0 looks up "bg0".
        intent.putExtra(ThemeDetailActivity.PREVIEW_POSITION, bgTheme.getId());
        startActivity(intent);
    }
}

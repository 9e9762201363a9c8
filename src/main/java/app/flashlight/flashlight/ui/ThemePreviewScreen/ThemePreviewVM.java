/*
 * Supplies data-binding values for the theme grid screen: the title, back icon, back click handler
 * and a RecyclerView configuration. The constructor reads the thumbnails string array and resolves
 * each name to a drawable id. It wraps each one as a BgTheme whose id is its array index, then
 * sets up the adapter, a three-column grid layout and spacing.
 */
package app.flashlight.flashlight.ui.ThemePreviewScreen;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import app.flashlight.flashlight.R;
import app.flashlight.flashlight.Views.GridSpacingItemDecoration;
import app.flashlight.flashlight.databinding.RecyclerViewConfiguration;
import app.flashlight.flashlight.ui.ThemePreviewScreen.model.BgTheme;

import java.util.ArrayList;

public class ThemePreviewVM {

    private Context mContext;
    private ArrayList<BgTheme> mBgThemes;
    private View.OnClickListener mBackBtnClickListener;
    private RecyclerViewConfiguration mRecyclerViewConfiguration = new RecyclerViewConfiguration();

    ThemePreviewVM(Activity activity, ThemePreviewAction action) {
        mContext = activity;

        mBgThemes = new ArrayList<>();
        // Array order matters: index i becomes the theme id, so reordering the array changes which
        // "bg" drawable each thumbnail opens.
        String[] bgThemes = mContext.getResources().getStringArray(R.array.thumbnails);
        for (int i = 0; i < bgThemes.length; i++) {
            // This yields 0 when no drawable has that name, and the thumbnail then gets a null
            // drawable.
            int bgResId = mContext.getResources().getIdentifier(bgThemes[i], "drawable", mContext.getPackageName());
            mBgThemes.add(new BgTheme(i, bgResId));
        }

        mRecyclerViewConfiguration.setAdapter(new ThemePreviewAdapter(mBgThemes, action));
        mRecyclerViewConfiguration.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The 3 here matches the three columns of the grid layout manager above.
        mRecyclerViewConfiguration.setItemDecoration(new GridSpacingItemDecoration(3, 50, true));

        // The back button goes up to the parent of the activity that was passed in.
        mBackBtnClickListener = view -> NavUtils.navigateUpFromSameTask(activity);
    }

    public CharSequence getTitle() {
        return mContext.getString(R.string.themes);
    }

    public int getHomeResId() {
        return R.drawable.ic_arrow_back_white_24dp;
    }

    public View.OnClickListener getOnBackBtnClickListener() {
        return mBackBtnClickListener;
    }

    public RecyclerViewConfiguration getRecyclerViewConfiguration() {
        return mRecyclerViewConfiguration;
    }
}

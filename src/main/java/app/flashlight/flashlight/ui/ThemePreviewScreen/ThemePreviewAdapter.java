/*
 * RecyclerView adapter that draws each BgTheme as a data-bound thumbnail. The theme list and click
 * callback come in through the constructor. Each holder binds its theme and that callback into the
 * item layout, which then delivers taps to the callback itself.
 */
package app.flashlight.flashlight.ui.ThemePreviewScreen;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.flashlight.flashlight.R;
import app.flashlight.flashlight.databinding.ItemThumbnailBinding;
import app.flashlight.flashlight.ui.ThemePreviewScreen.model.BgTheme;

import java.util.ArrayList;

public class ThemePreviewAdapter extends RecyclerView.Adapter<ThemePreviewAdapter.ThumbnailViewHolder> {

    /**
     * The list is kept by reference, and this class never tells RecyclerView when it changes.
     */
    private ArrayList<BgTheme> mBgThemes;
    private ThemePreviewAction mAction;

    public ThemePreviewAdapter(ArrayList<BgTheme> bgThemes, ThemePreviewAction action) {
        mBgThemes = bgThemes;
        mAction = action;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ThumbnailViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        holder.bind(mBgThemes.get(position), mAction);
    }

    @Override
    public int getItemCount() {
        return mBgThemes.size();
    }

    class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        private final ItemThumbnailBinding mItemThumbnailBinding;

        ThumbnailViewHolder(ItemThumbnailBinding itemThumbnailBinding) {
            super(itemThumbnailBinding.getRoot());
            mItemThumbnailBinding = itemThumbnailBinding;
        }

        /**
         * A holder may be recycled, so both the theme and the action are set again on every bind.
         */
        void bind(BgTheme bgTheme, ThemePreviewAction action) {
            mItemThumbnailBinding.setThumbnail(bgTheme);
            mItemThumbnailBinding.setAction(action);
            // Applies the bindings immediately, so a recycled holder does not show its previous
            // theme until the next frame.
            mItemThumbnailBinding.executePendingBindings();
        }
    }
}

package app.flashlight.flashlight.databinding;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

/**
 * Static binding adapters that the generated bindings call.
 */
public class DataBindingAdapter {

    @BindingAdapter("recyclerViewConfiguration")
    public static void bindRecyclerViewConfiguration(RecyclerView recyclerView, RecyclerViewConfiguration configuration) {
        if (configuration == null) {
            return;
        }
        recyclerView.setLayoutManager(configuration.getLayoutManager());
        // Setting the same adapter again would drop and rebuild every row.
        if (recyclerView.getAdapter() != configuration.getAdapter()) {
            recyclerView.setAdapter(configuration.getAdapter());
        }
        // The configuration notifies once per setter, so the same decoration can arrive again.
        RecyclerView.ItemDecoration itemDecoration = configuration.getItemDecoration();
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            if (recyclerView.getItemDecorationAt(i) == itemDecoration) {
                return;
            }
        }
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @BindingAdapter("toolbarTitle")
    public static void setToolbarTitle(Toolbar toolbar, CharSequence title) {
        toolbar.setTitle(title);
    }

    @BindingAdapter("toolbarHomeIcon")
    public static void setToolbarHomeIcon(Toolbar toolbar, int homeResId) {
        // 0 is what the binding passes while there is no model.
        if (homeResId != 0) {
            toolbar.setNavigationIcon(homeResId);
        }
    }

    @BindingAdapter("toolbarHomeClickListener")
    public static void setToolbarHomeClickListener(Toolbar toolbar, View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}

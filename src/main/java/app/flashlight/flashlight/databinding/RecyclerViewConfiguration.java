/*
 * Holds the layout manager, adapter and item decoration to apply to a RecyclerView, as an
 * observable object that a binding can watch.
 */
package app.flashlight.flashlight.databinding;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v7.widget.RecyclerView;

/**
 * Class that holds all the parameters to configure the various recyclerViews.
 */


public class RecyclerViewConfiguration extends BaseObservable {

    ////////////////////////////////
    //Variables
    /////////////////////////////////

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private RecyclerView.ItemDecoration itemDecoration;



    ////////////////////////////////
    //Methods
    /////////////////////////////////

    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Bindable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Bindable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }


    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // notifyChange reports every property as changed, id 0, rather than only layoutManager, so
        // an observer rebinds the whole configuration on each setter call.
        notifyChange();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        notifyChange();
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
        notifyChange();
    }
}

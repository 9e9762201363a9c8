/*
 * Turns a root view's tag into a layout id with getLayoutId, then builds the binding for that id
 * with getDataBinder, whose bind call checks the tag again. convertBrIdToString turns a BR
 * property id back into its name by indexing the lookup table. An unknown tag gives 0, and an
 * unknown layout id gives null.
 */
package android.databinding;

import app.flashlight.flashlight.R;
import app.flashlight.flashlight.databinding.ActivityMainBinding;
import app.flashlight.flashlight.databinding.ActivityThemeDetailBinding;
import app.flashlight.flashlight.databinding.ActivityThemePreviewBinding;
import app.flashlight.flashlight.databinding.ItemThumbnailBinding;

/**
 * Maps the four bound layouts and their root tags to their binding classes.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Any layout id outside the four cases falls through to null, so the caller gets no binding
     * instead of an exception. Each bind call still throws if the view's tag belongs to another
     * layout.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_theme_preview:
                return ActivityThemePreviewBinding.bind(view, bindingComponent);
            case R.layout.activity_theme_detail:
                return ActivityThemeDetailBinding.bind(view, bindingComponent);
            case R.layout.item_thumbnail:
                return ItemThumbnailBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No bound layout has a merge root, so none binds several views.
        return null;
    }

    /**
     * A null or unrecognised tag maps to 0, which the switch never returns for a bound layout.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_theme_preview_0":
                return R.layout.activity_theme_preview;
            case "layout/activity_theme_detail_0":
                return R.layout.activity_theme_detail;
            case "layout/item_thumbnail_0":
                return R.layout.item_thumbnail;
        }
        return 0;
    }

    /**
     * The bounds check turns a negative id, or one past the eleven names, into null rather than an
     * index exception. For example, id 9 gives "model" and id 11 gives null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The nested class holds the table, so the array is only built when the class is first used.
     */
    private static class InnerBrLookup {
        // Indexed by the ids in BR.
        static String[] sKeys = new String[]{
            "_all"
            ,"action"
            ,"adapter"
            ,"background"
            ,"backgroundRes"
            ,"clappingSelected"
            ,"flashLightSelected"
            ,"itemDecoration"
            ,"layoutManager"
            ,"model"
            ,"thumbnail"};
    }
}

/*
 * Binds the theme preview layout to a ThemePreviewVM; the layout has a toolbar and a RecyclerView
 * under a RelativeLayout root, plus an ad container. The toolbar's title, home icon and home click
 * listener come from the model. The RecyclerView is configured from the model's
 * RecyclerViewConfiguration, which this binding also observes, so a change inside that
 * configuration rebinds the list without touching the toolbar. Dirty bits: 0x1 is configuration
 * content, 0x2 is model and 0x4 is full rebind.
 */
package app.flashlight.flashlight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.flashlight.flashlight.BR;
import app.flashlight.flashlight.R;
import app.flashlight.flashlight.ui.ThemePreviewScreen.ThemePreviewVM;

public class ActivityThemePreviewBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Gives the ad container slot 3 by its view id, so it is exposed as a field even though
    // nothing is bound to it.
    sViewsWithIds.put(R.id.adContainer, 3);
  }
  // views
  @NonNull
  private final RecyclerView mboundView2;
  @Nullable
  private ThemePreviewVM mModel;
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final Toolbar toolbar;

  public ActivityThemePreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observed objects; slot 0 is the RecyclerViewConfiguration.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.adContainer = (FrameLayout) bindings[3];
    this.mboundView2 = (RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.rootView = (RelativeLayout) bindings[0];
    this.rootView.setTag(null);
    this.toolbar = (Toolbar) bindings[1];
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((ThemePreviewVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable ThemePreviewVM Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x2 makes the next bind reread every model getter.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Nullable
  public ThemePreviewVM getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field id 0 is the configuration registered in executeBindings; other ids are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeModelRecyclerViewConfiguration((RecyclerViewConfiguration) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelRecyclerViewConfiguration(RecyclerViewConfiguration ModelRecyclerViewConfiguration, int fieldId) {
    // Only whole-object notifications, id 0, mark the list dirty. BaseObservable.notifyChange,
    // which the configuration setters call, sends that id, while a change reported for a single
    // property is ignored. Example: setAdapter on the configuration leads here with fieldId 0,
    // sets 0x1 and returns true, which asks for a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelHomeResId = 0;
    android.view.View.OnClickListener modelOnBackBtnClickListener = null;
    RecyclerViewConfiguration modelRecyclerViewConfiguration = null;
    CharSequence modelTitle = null;
    ThemePreviewVM model = mModel;

    // Any of the three bits rereads the configuration, but the toolbar values are reread only for
    // 0x2 or 0x4. With flags 0x1, 0x1 & 0x6 is zero, so the title, icon and listener are neither
    // read nor applied below.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.getHomeResId()
                    modelHomeResId = model.getHomeResId();
                    // read model.getOnBackBtnClickListener()
                    modelOnBackBtnClickListener = model.getOnBackBtnClickListener();
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                }
        }

        // A null model leaves the configuration null and the toolbar values at 0 and null.
        if (model != null) {
            // read model.getRecyclerViewConfiguration()
            modelRecyclerViewConfiguration = model.getRecyclerViewConfiguration();
        }

        // Moves observation slot 0 to the current configuration and drops the previous one, so
        // only the configuration the model now holds can mark the list dirty.
        updateRegistration(0, modelRecyclerViewConfiguration);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs whenever any bit is set, so a configuration change re-applies the whole configuration
      // to the RecyclerView.
      DataBindingAdapter.bindRecyclerViewConfiguration(this.mboundView2, modelRecyclerViewConfiguration);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      DataBindingAdapter.setToolbarTitle(this.toolbar, modelTitle);
      DataBindingAdapter.setToolbarHomeIcon(this.toolbar, modelHomeResId);
      DataBindingAdapter.setToolbarHomeClickListener(this.toolbar, modelOnBackBtnClickListener);
    }
  }

  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityThemePreviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_theme_preview, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_theme_preview, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityThemePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityThemePreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws unless the view carries this layout's root tag.
    if (!"layout/activity_theme_preview_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityThemePreviewBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.recyclerViewConfiguration
      flag 1 (0x2L): model
      flag 2 (0x4L): null
    flag mapping end*/
}

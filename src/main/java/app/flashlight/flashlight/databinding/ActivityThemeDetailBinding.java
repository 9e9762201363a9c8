/*
 * Binds the theme detail layout, a RelativeLayout root with two FrameLayouts, to a
 * ThemeDetailAction and a BgTheme. Each setter stores its variable, sets its dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and applies
 * only what changed: the background drawable on the root and the click listeners on the two
 * frames. A click on the first frame calls onCancelClicked and a click on the second calls
 * onSaveClicked, each with the current BgTheme.
 */
package app.flashlight.flashlight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.flashlight.flashlight.BR;
import app.flashlight.flashlight.R;
import app.flashlight.flashlight.ui.ThemeDetailScreen.ThemeDetailAction;
import app.flashlight.flashlight.ui.ThemePreviewScreen.model.BgTheme;

public class ActivityThemeDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @Nullable
  private ThemeDetailAction mAction;
  @Nullable
  private BgTheme mBackground;
  @NonNull
  private final FrameLayout mboundView1;
  @NonNull
  private final FrameLayout mboundView2;
  @Nullable
  private final View.OnClickListener mCallback11;
  @Nullable
  private final View.OnClickListener mCallback12;
  @NonNull
  public final RelativeLayout rootView;

  public ActivityThemeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Collects the three tagged views: index 0 is the root and indexes 1 and 2 are the frames,
    // matching the casts below.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.rootView = (RelativeLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new OnClickListener(this, 1);
    mCallback12 = new OnClickListener(this, 2);
    // Leaves the dirty flags at 0x4, so the first bind sets the listeners and the background.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with the full-rebind bit 0x4 rather than ORing it in; every mask in
        // executeBindings includes that bit.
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
    // Returns false for any id other than action or background, so callers can tell the variable
    // was not consumed.
    boolean variableSet = true;
    if (BR.action == variableId) {
      setAction((ThemeDetailAction) variable);
    }
    else if (BR.background == variableId) {
      setBackground((BgTheme) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAction(@Nullable ThemeDetailAction Action) {
    this.mAction = Action;
    synchronized(this) {
      // Bit 0x1 is in no executeBindings mask, so a new action triggers a rebind that changes no
      // view; clicks read mAction when they happen.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.action);
    super.requestRebind();
  }
  @Nullable
  public ThemeDetailAction getAction() {
    return mAction;
  }
  public void setBackground(@Nullable BgTheme Background) {
    this.mBackground = Background;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings reload the root background.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.background);
    super.requestRebind();
  }
  @Nullable
  public BgTheme getBackground() {
    return mBackground;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one locked step means a setter called during the bind
    // marks a fresh rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ThemeDetailAction action = mAction;
    final BgTheme background = mBackground;
    Drawable backgroundBackgroundBgThemeGetDrawableRootViewContext = null;

    // Example: after setBackground alone the flags are 0x2, so 0x2 & 0x6 is nonzero and the
    // drawable is read, while 0x2 & 0x4 is zero and the listeners are left as they are. A null
    // background leaves the drawable null, which clears the root background.
    if ((dirtyFlags & 0x6L) != 0) {

        if (background != null) {
            // read background.getDrawable(getRoot().getContext())
            backgroundBackgroundBgThemeGetDrawableRootViewContext = background.getDrawable(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView1.setOnClickListener(mCallback11);
      this.mboundView2.setOnClickListener(mCallback12);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindingAdapter.setBackground(this.rootView, backgroundBackgroundBgThemeGetDrawableRootViewContext);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // Switches on the source id given to each OnClickListener. The variables are copied to locals
    // once, so the null check and the call see the same action. With no action set the click does
    // nothing, and the BgTheme is passed even if it is null.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // action
        final ThemeDetailAction action = mAction;
        // background
        final BgTheme background = mBackground;
        // action != null
        boolean actionJavaLangObjectNull = false;

        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {

            action.onCancelClicked(background);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // action
        final ThemeDetailAction action = mAction;
        // background
        final BgTheme background = mBackground;
        // action != null
        boolean actionJavaLangObjectNull = false;

        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {

            action.onSaveClicked(background);
        }
        break;
      }
    }
  }

  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates through DataBindingUtil, which attaches the view to root only when attachToRoot is
    // true.
    return (ActivityThemeDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_theme_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and binds the result directly.
    return bind(inflater.inflate(R.layout.activity_theme_detail, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityThemeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityThemeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's root tag, so a binding is never built on a
    // different layout.
    if (!"layout/activity_theme_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityThemeDetailBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): action
      flag 1 (0x2L): background
      flag 2 (0x4L): null
    flag mapping end*/
}

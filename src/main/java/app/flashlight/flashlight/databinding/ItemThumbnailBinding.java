/*
 * Binds a list item, a single ImageView, to a BgTheme and a ThemePreviewAction. The image comes
 * from the theme's drawable resource id, and a click passes that theme to onThemeClicked. Setters
 * mark bit 0x1 for thumbnail and 0x2 for action, 0x4 means full rebind, and executeBindings
 * consumes the bits. Nothing is observed, so only setter calls trigger rebinds.
 */
package app.flashlight.flashlight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.flashlight.flashlight.BR;
import app.flashlight.flashlight.R;
import app.flashlight.flashlight.ui.ThemePreviewScreen.ThemePreviewAction;
import app.flashlight.flashlight.ui.ThemePreviewScreen.model.BgTheme;

public class ItemThumbnailBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final ImageView mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback10;
  // variables
  @Nullable
  private ThemePreviewAction mAction;
  @Nullable
  private BgTheme mThumbnail;

  public ItemThumbnailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // One bound view: the ImageView at index 0, which is also the layout root.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.mboundView0 = (ImageView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets exactly the full-rebind bit, which both masks in executeBindings include.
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
    // Returns false for ids other than thumbnail and action.
    boolean variableSet = true;
    if (BR.thumbnail == variableId) {
      setThumbnail((BgTheme) variable);
    }
    else if (BR.action == variableId) {
      setAction((ThemePreviewAction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setThumbnail(@Nullable BgTheme Thumbnail) {
    this.mThumbnail = Thumbnail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.thumbnail);
    super.requestRebind();
  }
  @Nullable
  public BgTheme getThumbnail() {
    return mThumbnail;
  }
  public void setAction(@Nullable ThemePreviewAction Action) {
    this.mAction = Action;
    synchronized(this) {
      // Bit 0x2 is outside both masks, so changing the action alters no view; the click handler
      // reads mAction when the click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.action);
    super.requestRebind();
  }
  @Nullable
  public ThemePreviewAction getAction() {
    return mAction;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because this binding registers no observable fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int thumbnailDrawableResId = 0;
    BgTheme thumbnail = mThumbnail;
    ThemePreviewAction action = mAction;

    // Mask 0x5 covers a new thumbnail and a full rebind. Example: setThumbnail alone leaves the
    // flags at 0x1, so the resource id is read and applied, while 0x1 & 0x4 is zero and the
    // listener is not set again.
    if ((dirtyFlags & 0x5L) != 0) {

                // A null thumbnail leaves the resource id at 0, and that 0 is what
                // setImageResource receives.
                if (thumbnail != null) {
                    // read thumbnail.getDrawableResId()
                    thumbnailDrawableResId = thumbnail.getDrawableResId();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The listener is set once per full rebind; the action it calls is read from mAction at
      // click time.
      this.mboundView0.setOnClickListener(mCallback10);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      DataBindingAdapter.setImageResource(this.mboundView0, thumbnailDrawableResId);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // localize variables for thread safety
    // action
    ThemePreviewAction action = mAction;
    // thumbnail
    BgTheme thumbnail = mThumbnail;
    // action != null
    boolean actionJavaLangObjectNull = false;

    // The action and thumbnail are copied to locals once, so the null check and the call use the
    // same action. With no action the click is ignored, and a null thumbnail is still passed on.
    actionJavaLangObjectNull = (action) != (null);
    if (actionJavaLangObjectNull) {

        action.onThemeClicked(thumbnail);
    }
  }

  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemThumbnailBinding) DataBindingUtil.inflate(inflater, R.layout.item_thumbnail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.item_thumbnail, null, false), bindingComponent);
  }
  @NonNull
  public static ItemThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemThumbnailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws a RuntimeException naming the actual tag when the view lacks this layout's root tag.
    if (!"layout/item_thumbnail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemThumbnailBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): thumbnail
      flag 1 (0x2L): action
      flag 2 (0x4L): null
    flag mapping end*/
}

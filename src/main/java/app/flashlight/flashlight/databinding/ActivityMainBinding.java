/*
 * Keeps activity_main's views in step with a MainVM and routes their clicks to a MainAction. The
 * setters and onChangeModel record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the model values the
 * bits call for, and pushes them into the views. Clicks go through five numbered OnClickListener
 * callbacks into _internalCallbackOnClick, which picks the action method by source id.
 */
package app.flashlight.flashlight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.flashlight.flashlight.BR;
import app.flashlight.flashlight.R;
import app.flashlight.flashlight.ui.MainScreen.MainAction;
import app.flashlight.flashlight.ui.MainScreen.MainVM;

/**
 * Binds activity_main. The root background and the selected state of the flash and clap buttons
 * follow MainVM, the five buttons send their clicks to the action, and the seek bar reports its
 * progress to the model.
 */
public class ActivityMainBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final SeekBar mboundView1;
  @NonNull
  private final Button mboundView2;
  @NonNull
  private final Button mboundView3;
  @NonNull
  private final Button mboundView4;
  @NonNull
  private final Button mboundView5;
  @NonNull
  private final Button mboundView6;
  @NonNull
  public final RelativeLayout rootView;
  // variables
  @Nullable
  private MainVM mModel;
  @Nullable
  private MainAction mAction;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback5;
  /**
   * This listener is created once, on the first rebind with a model, and then reused, taking the
   * current model on each pass.
   */
  private OnProgressChangedImpl mModelOnValueChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;

  /**
   * The root must carry the activity_main tag; bind checks this before calling.
   */
  public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed field slot is used, local id 0, for the model.
    super(bindingComponent, root, 1);
    // Index 0 is the root, 1 the seek bar, 2 and 3 the flash and clap buttons, 4 to 6 the brush,
    // display and police buttons.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    // Once mapBindings has found the views by their tags, each tag is cleared.
    this.mboundView1 = (SeekBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Button) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (Button) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (Button) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (Button) bindings[6];
    this.mboundView6.setTag(null);
    this.rootView = (RelativeLayout) bindings[0];
    this.rootView.setTag(null);
    // Storing the binding on the root lets DataBindingUtil find it again from the view.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    mCallback5 = new OnClickListener(this, 5);
    // This must come after the callbacks are built, because the full refresh it schedules attaches
    // them to the buttons.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is inside every mask in executeBindings, so a full refresh needs no other bit.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This is also true before the first pass, since mDirtyFlags starts with every bit set.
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
      setModel((MainVM) variable);
    }
    else if (BR.action == variableId) {
      setAction((MainAction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Slot 0 is the one onFieldChange checks. Registering a new model there replaces the listener on
   * the previous one.
   */
  public void setModel(@Nullable MainVM Model) {
    // The model is observed, so its property notifications reach onFieldChange.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // This notifies observers of the binding itself that its model variable changed, which is
    // separate from the view refresh.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Nullable
  public MainVM getModel() {
    return mModel;
  }
  public void setAction(@Nullable MainAction Action) {
    this.mAction = Action;
    synchronized(this) {
      // No block tests 0x2; the action is read at click time instead.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.action);
    super.requestRebind();
  }
  @Nullable
  public MainAction getAction() {
    return mAction;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((MainVM) object, fieldId);
    }
    return false;
  }
  /**
   * Each observed property gets its own bit. _all sets 0x1, which every model mask in
   * executeBindings contains, so every model-driven view refreshes. Any other property returns
   * false and causes no rebind.
   */
  private boolean onChangeModel(MainVM Model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.backgroundRes) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.flashLightSelected) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.clappingSelected) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that lands during the pass sets fresh
    // bits for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Drawable modelBackgroundRes = null;
    boolean modelFlashLightSelected = false;
    boolean modelClappingSelected = false;
    SeekBarBindingAdapter.OnProgressChanged modelOnValueChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
    MainVM model = mModel;

    // 0x3d is 0x20|0x10|0x8|0x4|0x1, that is, any model bit or a full refresh. A pass caused only
    // by setAction (0x2) skips every model read.
    if ((dirtyFlags & 0x3dL) != 0) {

        // For example, a backgroundRes change sets 0x4. That matches 0x25 but not 0x29 or 0x31, so
        // only the background is read and applied.
        if ((dirtyFlags & 0x25L) != 0) {

                if (model != null) {
                    // read model.getBackgroundRes()
                    modelBackgroundRes = model.getBackgroundRes();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (model != null) {
                    // read model.isFlashLightSelected()
                    modelFlashLightSelected = model.isFlashLightSelected();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.isClappingSelected()
                    modelClappingSelected = model.isClappingSelected();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // With a null model nothing is read, and the locals keep their defaults: null
                // background, unselected buttons and no progress listener.
                if (model != null) {
                    // read model::onValueChanged
                    modelOnValueChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mModelOnValueChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mModelOnValueChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mModelOnValueChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(model));
                }
        }
    }
    // 0x21 fires on a new model or a full refresh. With no model, null is passed as the progress
    // callback.
    if ((dirtyFlags & 0x21L) != 0) {

      SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView1, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, modelOnValueChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (android.databinding.InverseBindingListener)null);
    }
    // When the model is null, false is applied here, so the flash button shows unselected.
    if ((dirtyFlags & 0x29L) != 0) {

      this.mboundView2.setSelected(modelFlashLightSelected);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      this.mboundView3.setSelected(modelClappingSelected);
    }
    // Listeners are attached once on a full refresh and always read the current action.
    if ((dirtyFlags & 0x20L) != 0) {

      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback5);
      this.mboundView4.setOnClickListener(mCallback1);
      this.mboundView5.setOnClickListener(mCallback3);
      this.mboundView6.setOnClickListener(mCallback4);
    }
    // With no model, a null drawable is applied to the root background.
    if ((dirtyFlags & 0x25L) != 0) {

      ViewBindingAdapter.setBackground(this.rootView, modelBackgroundRes);
    }
  }
  // Listener Stub Implementations
  public static class OnProgressChangedImpl implements SeekBarBindingAdapter.OnProgressChanged{
    /**
     * This holds the model that progress changes are forwarded to; setValue replaces it on each
     * pass.
     */
    private MainVM value;
    public OnProgressChangedImpl setValue(MainVM value) {
      this.value = value;
      // A null model yields a null listener, not a listener whose value is null.
      return value == null ? null : this;
    }
    @Override
    public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
      // Only reached through an instance returned by setValue, so value is not null here.
      this.value.onValueChanged(arg0, arg1, arg2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // action
    MainAction action = mAction;
    // A null action drops the click.
    if (action == null) {
      return;
    }
    // The constructor wires flash to source 2, clap to 5, brush to 1, display to 3 and police to
    // 4. Any other id does nothing.
    switch(sourceId) {
      case 1: {
        action.onBrushClicked();
        break;
      }
      case 2: {
        action.onFlashClicked();
        break;
      }
      case 3: {
        action.onDisplayClicked();
        break;
      }
      case 4: {
        action.onPoliceClicked();
        break;
      }
      case 5: {
        action.onClappingClicked();
        break;
      }
    }
  }

  /**
   * The component may be null here; it is passed straight to the constructor and base class.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view inflated from activity_main carries this tag.
    if (!"layout/activity_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMainBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): action
      flag 2 (0x4L): model.backgroundRes
      flag 3 (0x8L): model.flashLightSelected
      flag 4 (0x10L): model.clappingSelected
      flag 5 (0x20L): null
    flag mapping end*/
}

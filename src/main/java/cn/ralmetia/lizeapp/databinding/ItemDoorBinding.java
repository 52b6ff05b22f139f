/*
 * Binds a door row whose CheckedTextView shows keyDetail.mennane and reflects the
 * ObservableBoolean keyDetail.isCheck, while a click passes keyDetail to a ValueCallback. Unlike
 * the plain rows, this binding registers the isCheck observable in slot 0. executeBindings calls
 * updateRegistration on it, and a later set on it arrives through onFieldChange and onCheckChanged
 * as dirty bit 0x1. Setting a new keyDetail (0x2) re-reads both values and moves the registration,
 * while a bare isCheck change (0x1) refreshes only the checked state. The listener variable uses
 * id 1 here, not 6.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import cn.ralmetia.lizeapp.listener.ValueCallback;
import com.ralmetia.commmodule.bean.KeyDetail;

/**
 * A row whose checked state follows keyDetail.isCheck and whose text is keyDetail.mennane. A click
 * hands keyDetail to the listener.
 */
public class ItemDoorBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views

  private final RelativeLayout root;
  /**
   * This one view carries both bound values: its text and its checked state.
   */
  private final CheckedTextView checkedTextView;

  private final android.view.View.OnClickListener callback5;

  /**
   * Starts all-set. The constructor's invalidateAll narrows it to 0x8, which every mask below
   * includes.
   */
  private long dirtyFlags = -1;
  // variables

  private KeyDetail keyDetail;

  private ValueCallback listener;

  public ItemDoorBinding(DataBindingComponent bindingComponent, View root) {
    // One observable slot, 0, used for keyDetail.isCheck.
    super(bindingComponent, root, 1);

    final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.checkedTextView = (CheckedTextView) bindings[1];
    this.checkedTextView.setTag(null);
    setRootTag(root);

    // Source id 1 is the only click source.
    callback5 = new OnClickListener(this, 1);

    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is included in every mask used in executeBindings (0xb, 0xa and 0x8), so the first
      // pass sets the text, the checked state and the click listener.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
     // Variable id 5 is keyDetail and id 1 is the listener; any other id returns false.
     if (5 == variableId) {
      setKeyDetail((KeyDetail) variable);
    }
    else if (1 == variableId) {
      setListener((ValueCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }


  // Data binding 1.3.1 has no lifecycle owner; the including binding forwards it here.
  public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
  }

  public void setKeyDetail(KeyDetail keyDetail) {
    this.keyDetail = keyDetail;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read both mennane and isCheck and move the registration to
      // the new isCheck.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }


  public void setListener(ValueCallback listener) {
    this.listener = listener;
    synchronized(this) {
      // Bit 0x4 is not in any mask that executeBindings tests, so swapping the listener alone
      // changes no view; clicks read the new listener directly.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only slot the constructor allocated, so every other id reports no change.
    switch (localFieldId) {
      case 0 :
        // Case 0 is the isCheck registration slot.
        return onCheckChanged((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onCheckChanged(android.databinding.ObservableBoolean isCheck, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-value change from ObservableBoolean.set. It marks only 0x1, so
      // just the checked state is refreshed.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        // Returning true tells the base class the binding is now dirty, so it schedules a rebind.
        return true;
      }
    }
    // Other field ids on the observable are ignored and do not trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy-and-clear under the lock, so a change made during this pass sets new bits and schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.ralmetia.commmodule.bean.KeyDetail keyDetail = this.keyDetail;
    boolean keyDetailIsCheckGet = false;
    java.lang.String keyDetailMennane = null;
    cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;
    android.databinding.ObservableBoolean keyDetailIsCheck = null;

    // 0xb = isCheck (0x1) | keyDetail (0x2) | invalidateAll (0x8).
    if ((dirtyFlags & 0xbL) != 0) {
            // 0xa leaves out 0x1, so toggling isCheck does not re-read or reset the text.
            if ((dirtyFlags & 0xaL) != 0) {


                    if (keyDetail != null) {
                        // read keyDetail.mennane
                        keyDetailMennane = keyDetail.getMennane();
                    }
            }


                if (keyDetail != null) {
                    // read keyDetail.isCheck
                    keyDetailIsCheck = keyDetail.isCheck;
                }
                // Registering null, when keyDetail or isCheck is null, drops the registration on
                // the previous isCheck.
                updateRegistration(0, keyDetailIsCheck);


                // A null keyDetail or isCheck shows as unchecked (false).
                if (keyDetailIsCheck != null) {
                    // read keyDetail.isCheck.get()
                    keyDetailIsCheckGet = keyDetailIsCheck.get();
                }
        }
    if ((dirtyFlags & 0x8L) != 0) {

        // The click listener is a fixed object, attached only on a full invalidation.
        this.root.setOnClickListener(callback5);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // This runs on any of 0x1, 0x2 or 0x8. Example: isCheck.set(true) gives flags 0x1; 0x1 &
        // 0xb is nonzero, so the box is checked, but 0x1 & 0xa is 0, so the text stays as it was.
        this.checkedTextView.setChecked(keyDetailIsCheckGet);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // keyDetailMennane is only assigned under the same 0xa test, so it is never null here
        // merely because that read was skipped.
        TextViewBindingAdapter.setText(this.checkedTextView, keyDetailMennane);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // localize variables for thread safety
    // keyDetail
    com.ralmetia.commmodule.bean.KeyDetail keyDetail = this.keyDetail;
    // listener
    cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;
    // listener != null
    boolean listenerNotNull = false;
    // The listener is read once into a local so a concurrent setter cannot null it between the
    // check and the call. keyDetail is passed even if null.
    listenerNotNull = (listener) != (null);
    if (listenerNotNull) {

      // listener.accept(keyDetail)
      listener.accept(keyDetail);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): keyDetail.isCheck
      flag 1 (0x2L): keyDetail
      flag 2 (0x4L): listener
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

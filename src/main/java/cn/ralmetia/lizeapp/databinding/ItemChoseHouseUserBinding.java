/*
 * Binds one row of a chooser list to a HouseInUser: the text view shows its name, and a click on
 * the row passes the current HouseInUser to a ValueCallback. Each setter stores its value, ORs a
 * dirty bit under the object lock and asks for a rebind. executeBindings then consumes the bits
 * and touches only the views they cover. Clicks bypass the rebind cycle and read the fields live,
 * so the callback receives whatever was set most recently. Variable ids 5 and 6 are the contract
 * with code that calls setVariable generically.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.listener.ValueCallback;
import com.ralmetia.commmodule.bean.HouseInUser;

/**
 * A clickable row showing houseInUser.name. A click hands the current houseInUser to the listener.
 */
public class ItemChoseHouseUserBinding extends ViewDataBinding implements OnClickListener.Listener {
  /**
   * Both are null because the row has no included layout and no views addressed only by id.
   */
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views

  private final LinearLayout root;
  private final TextView textView;

  /**
   * Built once and routed back into _internalCallbackOnClick with source id 1.
   */
  private final android.view.View.OnClickListener callback3;

  /**
   * Starts all-set. The constructor's invalidateAll narrows it to 0x4, which every update mask
   * below includes.
   */
  private long dirtyFlags = -1;
  // variables

  private HouseInUser houseInUser;

  /**
   * Kept as a plain field so that _internalCallbackOnClick picks up a replacement immediately.
   */
  private ValueCallback listener;

  public ItemChoseHouseUserBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable slots: nothing in this layout is tracked for field changes.
    super(bindingComponent, root, 0);

    // Two binding slots are expected, the root LinearLayout at index 0 and the TextView at index
    // 1; the casts below depend on that order.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(root);

    // Source id 1 is the only click source, so sourceId is not checked on click.
    callback3 = new OnClickListener(this, 1);

    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This overwrites rather than ORs, so the first pass after construction sees 0x4 only, which
      // covers both the text and the click listener.
      dirtyFlags = 0x4L;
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
     // Only ids 5 and 6 are accepted. Other ids return false so the caller knows the variable is
     // not part of this layout.
     if (5 == variableId) {
      setHouseInUser((HouseInUser) variable);
    }
    else if (6 == variableId) {
      setListener((ValueCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }


  public void setHouseInUser(HouseInUser houseInUser) {
    this.houseInUser = houseInUser;
    synchronized(this) {
      // Bit 0x1 makes the next pass re-read the name and reset the text.
      dirtyFlags |= 0x1L;
    }
    // Id 5 is shared with setVariable, so observers of property 5 hear about a new houseInUser.
    notifyPropertyChanged(5);
    super.requestRebind();
  }


  public void setListener(ValueCallback listener) {
    this.listener = listener;
    synchronized(this) {
      // Bit 0x2 is not part of any mask executeBindings tests, so a listener swap alone triggers a
      // pass that changes no view.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registered no observables, so every call reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock. A setter racing with this pass sets fresh bits
    // and triggers another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.ralmetia.commmodule.bean.HouseInUser houseInUser = this.houseInUser;
    cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;
    java.lang.String houseInUserName = null;

    // 0x5 = houseInUser (0x1) | invalidateAll (0x4). Changing only the listener (0x2) does not
    // touch the text.
    if ((dirtyFlags & 0x5L) != 0) {


        // With a null houseInUser the name stays null and the text view is cleared.
        if (houseInUser != null) {
            // read houseInUser.name
            houseInUserName = houseInUser.getName();
        }
    }
    // The click listener object never changes, so it is attached only when everything is
    // invalidated.
    if ((dirtyFlags & 0x4L) != 0) {

        this.root.setOnClickListener(callback3);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.textView, houseInUserName);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // localize variables for thread safety
    // houseInUser
    com.ralmetia.commmodule.bean.HouseInUser houseInUser = this.houseInUser;
    // listener
    cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;
    // listener != null
    boolean listenerNotNull = false;
    // The listener is read once into a local so a concurrent setter cannot null it mid-check. With
    // no listener the click does nothing. houseInUser is passed even when null.
    listenerNotNull = (listener) != (null);
    if (listenerNotNull) {

      // listener.accept(houseInUser)
      listener.accept(houseInUser);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): houseInUser
      flag 1 (0x2L): listener
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

/*
 * Binds one house row in a chooser list: the text view shows the house number, and a click
 * anywhere on the row passes the current house to a ValueCallback. setHouse and setListener store
 * the value, OR a dirty bit under the object lock and request a rebind. executeBindings later
 * copies and clears those bits and updates only the views the bits cover. The click path reads the
 * fields at click time, so it sees the latest house and listener even while a rebind is still
 * pending.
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
import com.ralmetia.commmodule.bean.House;

/**
 * A clickable row showing house.house_no. A click hands the current house to the listener.
 */
public class ItemChoseHouseBinding extends ViewDataBinding implements OnClickListener.Listener {
  /**
   * There are no included layouts and no id-only views, so mapBindings fills just the numbered
   * binding slots.
   */
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views

  private final LinearLayout root;
  private final TextView textView;

  /**
   * Created once in the constructor; every row click goes through it into _internalCallbackOnClick
   * with source id 1.
   */
  private final android.view.View.OnClickListener callback0;

  /**
   * Starts all-set. The constructor's invalidateAll narrows it to 0x4, which every update mask
   * below includes.
   */
  private long dirtyFlags = -1;
  // variables

  private House house;

  /**
   * executeBindings copies this field but never uses it. The click handler reads the field at
   * click time, so a new listener works without waiting for a rebind.
   */
  private ValueCallback listener;

  public ItemChoseHouseBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 means no observable fields are tracked, which is why onFieldChange can return false
    // unconditionally.
    super(bindingComponent, root, 0);

    // The count 2 sizes the result: slot 0 is the root layout and slot 1 the text view, matching
    // the casts below.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    // Links this binding to its root view so the binding can later be looked up from that view.
    setRootTag(root);

    // Source id 1 is the only click source here.
    callback0 = new OnClickListener(this, 1);

    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing discards any pending 0x1 and 0x2 bits, which is harmless
      // because 0x4 alone already drives every update in executeBindings.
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
     // Ids 5 and 6 are the only variables this layout accepts. Any other id returns false.
     if (5 == variableId) {
      setHouse((House) variable);
    }
    else if (6 == variableId) {
      setListener((ValueCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }


  public void setHouse(House house) {
    this.house = house;
    synchronized(this) {
      // Bit 0x1 makes the next pass re-read house_no.
      dirtyFlags |= 0x1L;
    }
    // Property id 5 matches the id that setVariable routes to setHouse.
    notifyPropertyChanged(5);
    super.requestRebind();
  }


  public void setListener(ValueCallback listener) {
    this.listener = listener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy-and-clear under the lock, so changes made during this pass set new bits rather than
    // being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.ralmetia.commmodule.bean.House house = this.house;
    cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;
    java.lang.String houseHouseNo = null;

    // 0x5 = house (0x1) | invalidateAll (0x4). A listener change (0x2) alone leaves the text
    // untouched.
    if ((dirtyFlags & 0x5L) != 0) {


        // A null house leaves houseHouseNo null, which clears the text view.
        if (house != null) {
            // read house.house_no
            houseHouseNo = house.getHouse_no();
        }
    }
    // The click listener is a fixed object, attached only on a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {

        this.root.setOnClickListener(callback0);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.textView, houseHouseNo);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // localize variables for thread safety
    // house
    com.ralmetia.commmodule.bean.House house = this.house;
    // listener
    cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;
    // listener != null
    boolean listenerNotNull = false;
    // The listener is read into a local once, so a concurrent setListener cannot null it between
    // the check and the call. A null listener makes the click a no-op. The house is passed even if
    // null.
    listenerNotNull = (listener) != (null);
    if (listenerNotNull) {

      // listener.accept(house)
      listener.accept(house);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): house
      flag 1 (0x2L): listener
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

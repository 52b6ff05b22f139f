/*
 * Makes a single row clickable and forwards each click to a ValueCallback. setListener stores the
 * callback, sets a dirty bit, notifies observers and requests a rebind. executeBindings only
 * attaches the row's one click listener on a full rebind. The click reads whichever callback is
 * stored at that moment.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.listener.ValueCallback;

/**
 * A clickable row whose click always hands an empty string to the listener. Only the listener and
 * invalidateAll have dirty bits.
 */
public class ItemChoseHouseAddBinding extends ViewDataBinding implements OnClickListener.Listener {
  /**
   * No included layouts and no id map, so mapBindings finds only the root view, by its tag.
   */
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views

  private final LinearLayout root;

  private final android.view.View.OnClickListener callback2;

  /**
   * Every bit starts set. The constructor's invalidateAll then narrows this to 0x4, which is
   * enough because every view update here is gated on 0x4.
   */
  private long dirtyFlags = -1;
  // variables

  private String text;

  private ValueCallback listener;

  public ItemChoseHouseAddBinding(DataBindingComponent bindingComponent, View root) {
    // 0 observable slots, so onFieldChange can never be called with a registered field.
    super(bindingComponent, root, 0);

    final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);

    // Source id 1 is the only click source, so _internalCallbackOnClick ignores sourceId.
    callback2 = new OnClickListener(this, 1);

    // Schedules the first pass, which attaches the click listener to the row.
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs, so any earlier bits are folded into this full pass.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings pass clears the flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
     // Unknown ids return false so the caller can tell the variable does not belong to this
     // layout.
     if (5 == variableId) {
      // 5 is text and 3 is listener.
      setText((String) variable);
    }
    else if (3 == variableId) {
      setListener((ValueCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }


  public void setText(String text) {
    this.text = text;
  }


  public void setListener(ValueCallback listener) {
    this.listener = listener;
    synchronized(this) {
      // Bit 0x2 schedules a pass, but executeBindings writes nothing for it alone.
      dirtyFlags |= 0x2L;
    }
    // Tells registered property callbacks that variable 3 changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots are registered, so there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock. A setter that runs during this pass then sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;

    // The click listener object never changes, so it is attached only on a full invalidation. A
    // new listener is picked up when the click happens.
    if ((dirtyFlags & 0x4L) != 0) {

        this.root.setOnClickListener(callback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // localize variables for thread safety
    // listener
    cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;
    // listener != null
    boolean listenerNotNull = false;
    // The listener gets this empty string, not the text field.
    java.lang.String emptyText = "";
    // A null listener makes the click do nothing.
    listenerNotNull = (listener) != (null);
    if (listenerNotNull) {

      listener.accept(emptyText);
    }
  }
  // dirty flag
  /* flag mapping
      flag 1 (0x2L): listener
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

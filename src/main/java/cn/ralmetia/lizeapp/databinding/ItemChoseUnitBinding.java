/*
 * Binds one unit row in a chooser list: the text view shows the unit's name, and a row click hands
 * the current unit to a ValueCallback. The setters mark dirty bits 0x1 (unit) and 0x2 (listener),
 * and invalidateAll sets 0x4. executeBindings reads and clears those bits under the lock before
 * updating views. A null unit clears the text, and a null listener turns clicks into no-ops.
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
import com.ralmetia.commmodule.bean.Unit;

public class ItemChoseUnitBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views

  private final LinearLayout root;
  private final TextView textView;

  /**
   * Click source id 1; the handler ignores sourceId because this is the only source.
   */
  private final android.view.View.OnClickListener callback1;

  /**
   * All bits stay set until the constructor's invalidateAll assigns 0x4.
   */
  private long dirtyFlags = -1;
  // variables

  private Unit unit;

  private ValueCallback listener;

  public ItemChoseUnitBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);

    final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(root);

    callback1 = new OnClickListener(this, 1);

    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
     // Id 5 takes a Unit and id 6 a ValueCallback. A value of the wrong type fails the cast with a
     // ClassCastException, and any other id returns false.
     if (5 == variableId) {
      setUnit((Unit) variable);
    }
    else if (6 == variableId) {
      setListener((ValueCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }


  public void setUnit(Unit unit) {
    this.unit = unit;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy-and-clear happens under the lock, so a setter running mid-pass leaves its bit for the
    // next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.ralmetia.commmodule.bean.Unit unit = this.unit;
    cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;
    java.lang.String unitName = null;

    // 0x5 means a unit change or invalidateAll. For example, a listener-only change has flags 0x2,
    // and 0x2 & 0x5 is 0, so the name is not read.
    if ((dirtyFlags & 0x5L) != 0) {


        if (unit != null) {
            // read unit.name
            unitName = unit.getName();
        }
    }
    // The fixed listener object is attached only on the full-invalidate pass.
    if ((dirtyFlags & 0x4L) != 0) {

        this.root.setOnClickListener(callback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.textView, unitName);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // localize variables for thread safety
    // unit
    com.ralmetia.commmodule.bean.Unit unit = this.unit;
    // listener
    cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;
    // listener != null
    boolean listenerNotNull = false;
    // The listener is read once into a local, so the null check and the call see the same object;
    // the unit is forwarded even if null.
    listenerNotNull = (listener) != (null);
    if (listenerNotNull) {

      // listener.accept(unit)
      listener.accept(unit);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): unit
      flag 1 (0x2L): listener
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

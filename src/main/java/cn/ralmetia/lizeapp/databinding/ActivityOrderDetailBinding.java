/*
 * Connects the order detail layout to an OrderDetailViewModel, and the only value it binds is the
 * view model's toolbar config, which it passes to the included toolbar binding. The other views
 * are found once in the constructor and exposed as public fields for other code to fill. Calling
 * setViewModel sets bit 0x1 and schedules a rebind. executeBindings then takes a snapshot of the
 * flags, reads viewModel.model, hands it to the toolbar and runs the toolbar's own bindings. Every
 * flag access is guarded by the binding's own monitor, so setters on other threads and the binding
 * pass share one consistent dirty state.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.month_card.OrderDetailViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityOrderDetailBinding extends ViewDataBinding {

  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  static {
    // Fourteen slots: 0 is the root layout, 1 the included toolbar, and 2 to 13 the views with
    // ids. The constructor casts the mapped array by these indexes, so both must change together.
    includedLayouts = new IncludedLayouts(14);
    includedLayouts.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{1}, new int[]{R.layout.toolbar_one_title});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.smart_refresh_layout, 2);
    viewsWithIds.put(R.id.amount_tv, 3);
    viewsWithIds.put(R.id.order_status_tv, 4);
    viewsWithIds.put(R.id.out_park_tip_tv, 5);
    viewsWithIds.put(R.id.order_container_ll, 6);
    viewsWithIds.put(R.id.pay_mode_tv, 7);
    viewsWithIds.put(R.id.pay_type_tv, 8);
    viewsWithIds.put(R.id.pay_time_tv, 9);
    viewsWithIds.put(R.id.merchant_name_tv, 10);
    viewsWithIds.put(R.id.pay_order_id_tv, 11);
    viewsWithIds.put(R.id.merchant_order_id_tv, 12);
    viewsWithIds.put(R.id.confirm_button, 13);
  }

  public final TextView amountTv;

  public final Button confirmButton;

  private OrderDetailViewModel viewModel;

  private final ToolbarOneTitleBinding toolbar;

  private final LinearLayout rootLayout;

  public final TextView merchantNameTv;

  public final TextView merchantOrderIdTv;

  public final LinearLayout orderContainerLl;

  public final TextView orderStatusTv;

  public final TextView outParkTipTv;

  public final TextView payModeTv;

  public final TextView payOrderIdTv;

  public final TextView payTimeTv;

  public final TextView payTypeTv;

  public final SmartRefreshLayout smartRefreshLayout;

  // Measured dirty bits
  private long dirtyFlags = -1;

  public ActivityOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero local field slots: nothing observable is registered, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    // Walks the view tree once and fills a 14-entry array, placing each view at the index given by
    // the include table and id map above.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds);
    this.amountTv = (TextView) bindings[3];
    this.confirmButton = (Button) bindings[13];
    this.toolbar = (ToolbarOneTitleBinding) bindings[1];
    // Links the toolbar binding to this one as its container; it is then bound from
    // executeBindings through executeBindingsOn.
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag mapBindings used to find the root, before setRootTag stores this
    // binding on the root view.
    this.rootLayout.setTag(null);
    this.merchantNameTv = (TextView) bindings[10];
    this.merchantOrderIdTv = (TextView) bindings[12];
    this.orderContainerLl = (LinearLayout) bindings[6];
    this.orderStatusTv = (TextView) bindings[4];
    this.outParkTipTv = (TextView) bindings[5];
    this.payModeTv = (TextView) bindings[7];
    this.payOrderIdTv = (TextView) bindings[11];
    this.payTimeTv = (TextView) bindings[9];
    this.payTypeTv = (TextView) bindings[8];
    this.smartRefreshLayout = (SmartRefreshLayout) bindings[2];
    setRootTag(root);
    // Must stay after the toolbar field is assigned, because invalidateAll calls
    // toolbar.invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind and bit 0x1 a new view model. Assigning instead of OR-ing is
        // enough, because 0x2 alone makes executeBindings refresh everything.
        dirtyFlags = 0x2L;
    }
    // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar also counts, even when this binding itself is clean.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 13 is the variable id of the view model; any other id is rejected by returning false.
    if (13 == variableId) {
      setViewModel((OrderDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Accepts null. The flag is ORed, not assigned, so a pending full rebind (0x2) is kept alongside
   * the new 0x1.
   */
  public void setViewModel(OrderDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that variable 13 changed, then requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  /**
   * Only forwards the owner to the included toolbar; super.setLifecycleOwner is not called here.
   */
  public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind here.
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a change made while binding sets a bit again
    // and is picked up by the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.ralmetia.commmodule.utils.ToolbarConfig viewModelToolbarConfig = null;
    // A local copy, so every read in this pass sees the same instance even if setViewModel runs on
    // another thread meanwhile.
    cn.ralmetia.lizeapp.ui.month_card.OrderDetailViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null view model still pushes a null toolbar config down rather than skipping the
        // update.
        if (viewModel != null) {
            // read viewModel.model
            viewModelToolbarConfig = viewModel.model;
        }
    }
    // Example: after setViewModel the snapshot is 0x1, 0x1 & 0x3 = 1, so the config is pushed;
    // with a snapshot of 0 this step is skipped and only the toolbar's own pending work runs.
    if ((dirtyFlags & 0x3L) != 0) {
        this.toolbar.setViewModel(viewModelToolbarConfig);
    }
    // Runs after the config is set, so the toolbar binds the new value in the same pass.
    executeBindingsOn(toolbar);
  }
}

/*
 * Connects the pay web layout to a PayingViewModel and binds only one value: the view model's
 * toolbar config, which goes to the included toolbar. The progress bar and web view are exposed as
 * public fields and get no bound values here. setViewModel sets bit 0x1 and requests a rebind.
 * executeBindings takes a snapshot of the flags under the lock, reads viewModel.model when bit 0x1
 * or 0x2 is set, and passes it to the toolbar before flushing the toolbar's bindings.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.month_card.PayingViewModel;

public class ActivityPayWebBinding extends ViewDataBinding {

  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  static {
    // Four slots: 0 is the root layout, 1 the included toolbar, 2 the progress bar and 3 the web
    // view. The constructor's casts rely on this order.
    includedLayouts = new IncludedLayouts(4);
    includedLayouts.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{1}, new int[]{R.layout.toolbar_one_title});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.progress_bar, 2);
    viewsWithIds.put(R.id.web_view, 3);
  }

  private PayingViewModel viewModel;

  private final ToolbarOneTitleBinding toolbar;

  private final LinearLayout rootLayout;

  public final ProgressBar progressBar;

  public final WebView webView;

  // Measured dirty bits
  private long dirtyFlags = -1;

  public ActivityPayWebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Fills a 4-entry array from the include table and id map; the casts below depend on those
    // indexes.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
    this.toolbar = (ToolbarOneTitleBinding) bindings[1];
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to locate the root, before setRootTag stores this binding
    // there.
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.webView = (WebView) bindings[3];
    setRootTag(root);
    // Called last because it dereferences toolbar, which is assigned above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 requests a full rebind; 0x1 is set only when the view model changes. executeBindings
        // tests both through the mask 0x3.
        dirtyFlags = 0x2L;
    }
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
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 13, the view model, is accepted; other ids return false.
    if (13 == variableId) {
      setViewModel((PayingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Null is allowed and later clears the toolbar config. ORing keeps any pending 0x2 next to the
   * new 0x1.
   */
  public void setViewModel(PayingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  /**
   * Only the included toolbar receives the owner; super.setLifecycleOwner is not called.
   */
  public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so updates arriving mid-bind trigger another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.ralmetia.commmodule.utils.ToolbarConfig viewModelToolbarConfig = null;
    // A local copy, so this pass reads one consistent instance.
    cn.ralmetia.lizeapp.ui.month_card.PayingViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            // read viewModel.model
            viewModelToolbarConfig = viewModel.model;
        }
    }
    // Example: a snapshot of 0x2 from invalidateAll gives 0x2 & 0x3 = 2, so the config is
    // reapplied even though the view model did not change.
    if ((dirtyFlags & 0x3L) != 0) {
        this.toolbar.setViewModel(viewModelToolbarConfig);
    }
    // Bound last, so the toolbar sees the config just set; the toolbar's own pending work is
    // flushed here too.
    executeBindingsOn(toolbar);
  }
}

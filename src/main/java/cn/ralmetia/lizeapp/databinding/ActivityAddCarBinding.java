/*
 * Keeps a two-field car form in step with a CarBindViewModel in both directions. From model to
 * view, ObservableField changes and setViewModel set bits in dirtyFlags, and executeBindings
 * writes carNo and carColor into the inputs and model into the toolbar. From view to model, text
 * watchers attached on a full invalidation call the inverse listeners, which set the fields. The
 * submit button's click reaches bindCar through _internalCallbackOnClick.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.month_card.CarBindViewModel;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * A form with two inputs bound both ways to viewModel.carNo and viewModel.carColor, an included
 * toolbar configured from viewModel.model, and a submit button that calls validateInputs.
 */
public class ActivityAddCarBinding extends ViewDataBinding implements OnClickListener.Listener {
  /**
   * Describes the toolbar include for mapBindings; filled once in the static block.
   */
  private static final IncludedLayouts includedLayouts;
  static {
    // Five binding slots: root 0, inputs 1 and 2, the button 3, and the included toolbar 4.
    includedLayouts = new IncludedLayouts(5);
    // The toolbar layout is included under the root (index 0), and its binding lands in slot 4.
    includedLayouts.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {4},
            new int[] {R.layout.toolbar_one_title});
  }
  /**
   * No views are looked up by id alone.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ToolbarOneTitleBinding toolbar;
  /**
   * Slot 0, the root layout.
   */
  private final LinearLayout root;
  /**
   * Slot 1, which shows and edits viewModel.carNo.
   */
  private final EditText inputOne;
  /**
   * Slot 2, which shows and edits viewModel.carColor.
   */
  private final EditText inputTwo;
  /**
   * Slot 3; a click on it calls bindCar.
   */
  private final Button submitButton;

  /**
   * Built once with source id 1 and reused on every full rebind.
   */
  private final android.view.View.OnClickListener callback4;

  /**
   * Bits follow the flag mapping at the end. Starting with every bit set keeps hasPendingBindings
   * true until the constructor's invalidateAll replaces the value with 0x8.
   */
  private long dirtyFlags = -1;
  // variables

  private CarBindViewModel viewModel;

  /**
   * View-to-model direction: copies inputOne's text into viewModel.carNo. If the view model or the
   * field is null, the edit is dropped.
   */
  private  InverseBindingListener inputOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.carNo.get()
            //         is viewModel.carNo.set((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(inputOne);
            // localize variables for thread safety
            // viewModel.carNo != null
            boolean viewModelCarNoNotNull = false;
            // viewModel.carNo
            android.databinding.ObservableField<java.lang.String> viewModelCarNo = null;
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel
            cn.ralmetia.lizeapp.ui.month_card.CarBindViewModel viewModel = ActivityAddCarBinding.this.viewModel;



            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModelCarNo = viewModel.carNo;
                viewModelCarNoNotNull = (viewModelCarNo) != (null);
                if (viewModelCarNoNotNull) {

                    // set() reports a change with field id 0. onInputOneChanged then marks 0x1,
                    // and the value is written back to inputOne on the next pass.
                    viewModelCarNo.set(((java.lang.String) text));
                }
            }
        }
    };
        /**
         * The same for inputTwo and viewModel.carColor, which marks 0x2 through onInputTwoChanged.
         */
        private  InverseBindingListener inputTwoListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.carColor.get()
                //         is viewModel.carColor.set((java.lang.String) text)
                java.lang.String text = TextViewBindingAdapter.getTextString(inputTwo);
                // localize variables for thread safety
                // viewModel.carColor != null
                boolean viewModelCarColorNotNull = false;
                // viewModel.carColor
                android.databinding.ObservableField<java.lang.String> viewModelCarColor = null;
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                cn.ralmetia.lizeapp.ui.month_card.CarBindViewModel viewModel = ActivityAddCarBinding.this.viewModel;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModelCarColor = viewModel.carColor;
                    viewModelCarColorNotNull = (viewModelCarColor) != (null);
                    if (viewModelCarColorNotNull) {

                        viewModelCarColor.set(((java.lang.String) text));
                    }
                }
            }
        };

  public ActivityAddCarBinding(DataBindingComponent bindingComponent, View root) {
    // 2 is the number of observable slots: 0 for carNo and 1 for carColor. These match
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2);

    // Fills the five slots in one walk of the view tree, using the layout tags and the include
    // table.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
    this.toolbar = (ToolbarOneTitleBinding) bindings[4];
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(this.toolbar);
    this.root = (LinearLayout) bindings[0];
    // Each layout tag used by mapBindings is cleared once its view is found.
    this.root.setTag(null);
    this.inputOne = (EditText) bindings[1];
    this.inputOne.setTag(null);
    this.inputTwo = (EditText) bindings[2];
    this.inputTwo.setTag(null);
    this.submitButton = (Button) bindings[3];
    this.submitButton.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from its root.
    setRootTag(root);

    // Source id 1; _internalCallbackOnClick ignores the id because this is the only callback.
    callback4 = new OnClickListener(this, 1);

    // Sets 0x8 and schedules the first pass, which attaches the watchers and the click listener.
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone sets off every branch in executeBindings, since each mask includes it.
      dirtyFlags = 0x8L;
    }
    // The toolbar is invalidated too, so a full rebind reaches its views.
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
    // Pending work in the included toolbar counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 13 is the only variable id this layout accepts.
      if (13 == variableId) {
      setViewModel((CarBindViewModel) variable);
    }
    else {
      // Returning false tells the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }


  public void setViewModel(CarBindViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 falls in the 0xd, 0xe and 0xc masks, so both inputs and the toolbar are rebound, but
      // the watchers and the listener are not reattached.
      dirtyFlags |= 0x4L;
    }
    // Tells listeners on this binding that variable 13 changed.
    notifyPropertyChanged(13);
    // Schedules the pass instead of running it now.
    super.requestRebind();
  }


    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
            // Forwards the owner so the toolbar binding follows the same lifecycle.
            toolbar.setLifecycleOwner(lifecycleOwner);
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case numbers are the registration slots passed to updateRegistration.
    switch (localFieldId) {
      case 0 :
        // Case 0 is carNo and case 1 is carColor.
        return onInputOneChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onInputTwoChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    // Any other slot reports no change.
    return false;
  }
  /**
   * The parameter is the observed carNo field, not the EditText with the same name.
   */
  private boolean onInputOneChanged(android.databinding.ObservableField<java.lang.String> inputOne, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-value change that ObservableField.set reports. Other ids are
      // ignored and return false.
      case 0: {
        synchronized(this) {
          // 0x1 falls only in the 0xd and 0xf masks, so only inputOne is rebound.
          dirtyFlags |= 0x1L;
        }
        // Returning true tells the base class that a rebind is needed.
        return true;
      }
    }
    return false;
  }
  private boolean onInputTwoChanged(android.databinding.ObservableField<java.lang.String> inputTwo, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // 0x2 falls only in the 0xe and 0xf masks, so only inputTwo is rebound.
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Locals start null, so a skipped branch leaves its target untouched and a null model yields
    // null values.
    java.lang.String inputOneCarNoGet = null;
    java.lang.String inputTwoCarColorGet = null;
    // Read once into a local, so the whole pass uses one model.
    cn.ralmetia.lizeapp.ui.month_card.CarBindViewModel viewModel = this.viewModel;
    android.databinding.ObservableField<java.lang.String> viewModelCarNo = null;
    ToolbarConfig viewModelModel = null;
    android.databinding.ObservableField<java.lang.String> inputTwoCarColor = null;

    // 0xf is any bit. Each inner mask is the field's own bit plus viewModel (0x4) and
    // invalidateAll (0x8).
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd = carNo (0x1) | viewModel (0x4) | invalidateAll (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.carNo
                    viewModelCarNo = viewModel.carNo;
                }
                // Runs even when viewModelCarNo is null, which drops the registration on a
                // previous carNo after the view model is replaced.
                updateRegistration(0, viewModelCarNo);


                if (viewModelCarNo != null) {
                    // read viewModel.carNo.get()
                    inputOneCarNoGet = viewModelCarNo.get();
                }
        }
        // 0xe = carColor (0x2) | viewModel (0x4) | invalidateAll (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                // As with carNo, a null here also unregisters a previous carColor.
                if (viewModel != null) {
                    // read viewModel.carColor
                    inputTwoCarColor = viewModel.carColor;
                }
                // Slot 1 must match case 1 in onFieldChange.
                updateRegistration(1, inputTwoCarColor);


                // A null value clears inputTwo.
                if (inputTwoCarColor != null) {
                    // read viewModel.carColor.get()
                    inputTwoCarColorGet = inputTwoCarColor.get();
                }
        }
        // model has no change bit of its own, so it is re-read only when the view model is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.model;
                }
        }
    }
    // Uses the same 0xc mask as the read, so the toolbar is set only when model was re-read.
    if ((dirtyFlags & 0xcL) != 0) {

        // With no view model the toolbar gets a null config.
        this.toolbar.setViewModel(viewModelModel);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // TextViewBindingAdapter.setText skips text equal to what is already shown, which ends the
        // loop with the watcher. Example: typing 'A' sets carNo to 'A' and marks 0x1, and the next
        // pass finds 'A' already shown and leaves the cursor where it is.
        TextViewBindingAdapter.setText(this.inputOne, inputOneCarNoGet);
    }
    // The text watchers and the click listener are fixed objects, attached once on a full
    // invalidation.
    if ((dirtyFlags & 0x8L) != 0) {

        // Only the inverse listener is given and the three callbacks are null, so each text change
        // just copies the text into carNo.
        TextViewBindingAdapter.setTextWatcher(this.inputOne, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputOneListener);
        TextViewBindingAdapter.setTextWatcher(this.inputTwo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputTwoListener);
        this.submitButton.setOnClickListener(callback4);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The same skip-if-equal rule applies as for inputOne.
        TextViewBindingAdapter.setText(this.inputTwo, inputTwoCarColorGet);
    }
    // Runs after setViewModel so the toolbar binds the config set in this pass.
    executeBindingsOn(toolbar);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelNotNull = false;
    // viewModel
    cn.ralmetia.lizeapp.ui.month_card.CarBindViewModel viewModel = this.viewModel;



    // sourceId is not checked; every click on this binding's callback comes from the submit
    // button.
    viewModelNotNull = (viewModel) != (null);
    // With no view model the button does nothing.
    if (viewModelNotNull) {


        // The model is read at click time, so a replaced view model receives the click.
        viewModel.bindCar();
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel.carNo
      flag 1 (0x2L): viewModel.carColor
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

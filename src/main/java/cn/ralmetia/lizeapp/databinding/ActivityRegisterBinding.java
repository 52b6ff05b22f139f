/*
 * Keeps a registration form in step with a RegisterViewModel in both directions. Values flow to
 * the views when one of the model's observables reports through onFieldChange; that sets a dirty
 * bit, and executeBindings rereads and rewrites only the affected field. Values flow back through
 * the inverse listeners, which copy text or checked state into the view model on each edit. The
 * constructor has to map the views and create the click listeners before invalidateAll, because
 * the first full pass attaches the watchers and listeners. Clicks return through
 * _internalCallbackOnClick, which calls the view model that is current at that moment.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the registration layout to a RegisterViewModel. It covers four two-way text fields, a
 * two-way agreement checkbox, the send-code text and three click handlers. The mDirtyFlags bits
 * are 0x1 verifyCode, 0x2 phone, 0x4 sendCodeText, 0x8 agreementChecked, 0x10 confirmPassword,
 * 0x20 password, 0x40 canSendCode, 0x80 a new view model and 0x100 full invalidation.
 */
public class ActivityRegisterBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 10 matches the ten slots passed to mapBindings. The toolbar layout is
        // included under the root, which is slot 0, and lands in slot 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {9},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        // No view is found by id here; every bound view is located through its binding tag.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * The four EditTexts map to view model fields by position: firstEdit to phone, secondEdit to
     * verifyCode, thirdEdit to password and fourthEdit to confirmPassword.
     */
    private final android.widget.EditText firstEdit;
    private final android.widget.EditText secondEdit;
    /**
     * statusText shows sendCodeText, takes its enabled state from canSendCode and sends the code
     * when clicked.
     */
    private final android.widget.TextView statusText;
    private final android.widget.EditText thirdEdit;
    private final android.widget.EditText fourthEdit;
    /**
     * footerLayout is clickable and calls toggleAgreement, while agreeCheck is bound both ways to
     * agreementChecked.
     */
    private final android.widget.LinearLayout footerLayout;
    private final android.widget.CheckBox agreeCheck;
    private final android.widget.Button submitButton;
    /**
     * The included toolbar binding, which receives the view model's ToolbarConfig.
     */
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbar;
    /**
     * These three are created in the constructor with ids 3, 2 and 1. Each forwards its click to
     * _internalCallbackOnClick with that id.
     */
    private final android.view.View.OnClickListener submitClickListener;
    private final android.view.View.OnClickListener footerClickListener;
    private final android.view.View.OnClickListener sendCodeClickListener;
    // variables
    private cn.ralmetia.lizeapp.ui.register.RegisterViewModel mViewModel;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private android.databinding.InverseBindingListener firstTextListener = new android.databinding.InverseBindingListener() {
        // Copies firstEdit's text into viewModel.phone on every change, and a null view model or
        // null phone field drops the edit. mViewModel is read when the edit happens, so a replaced
        // view model receives later edits without the watcher being reattached.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel
            cn.ralmetia.lizeapp.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // Example: typing "1" stores "1" in phone. When phone reports the change,
                    // onFieldChange sets 0x2, and the next pass rereads phone and hands the same
                    // "1" back to firstEdit.
                    viewModelPhone.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Copies text from secondEdit into viewModel.verifyCode. A null view model or null field drops
     * the edit.
     */
    private android.databinding.InverseBindingListener secondTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondEdit);
            // localize variables for thread safety
            // viewModel.verifyCode
            android.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;
            // viewModel
            cn.ralmetia.lizeapp.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyCode = viewModel.verifyCode;

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {




                    viewModelVerifyCode.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Copies text from thirdEdit into viewModel.password. A null view model or null field drops
     * the edit.
     */
    private android.databinding.InverseBindingListener thirdTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(thirdEdit);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            cn.ralmetia.lizeapp.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Copies text from fourthEdit into viewModel.confirmPassword. A null view model or null field
     * drops the edit.
     */
    private android.databinding.InverseBindingListener fourthTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(fourthEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.ralmetia.lizeapp.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel.confirmPassword
            android.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    viewModelConfirmPassword.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Copies the checked state of agreeCheck into viewModel.agreementChecked. A null view model or
     * null field drops the change.
     */
    private android.databinding.InverseBindingListener checkedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreementChecked.get()
            //         is viewModel.agreementChecked.set((boolean) checked)
            boolean checked = agreeCheck.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.agreementChecked != null
            boolean viewModelAgreementCheckedJavaLangObjectNull = false;
            // viewModel
            cn.ralmetia.lizeapp.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.agreementChecked
            android.databinding.ObservableBoolean viewModelAgreementChecked = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAgreementChecked = viewModel.agreementChecked;

                viewModelAgreementCheckedJavaLangObjectNull = (viewModelAgreementChecked) != (null);
                if (viewModelAgreementCheckedJavaLangObjectNull) {




                    // A tap on agreeCheck lands here. Once agreementChecked reports it, bit 0x8 is
                    // set, and the next pass sets the checkbox again from that same value.
                    viewModelAgreementChecked.set(((boolean) (checked)));
                }
            }
        }
    };

    public ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots. The ids 0 to 6 used with updateRegistration and
        // onFieldChange must stay below it.
        super(bindingComponent, root, 7);
        // Each index in bindings is the tag index in the layout, and the casts below depend on
        // that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Indices are 0 rootLayout, 1 firstEdit, 2 secondEdit, 3 statusText, 4 thirdEdit, 5
        // fourthEdit, 6 footerLayout, 7 agreeCheck, 8 submitButton and 9 the toolbar include. The
        // assignments run in name order, not index order, which is harmless because each one
        // depends only on its own index.
        this.agreeCheck = (android.widget.CheckBox) bindings[7];
        // Clears the lookup tag that mapBindings relied on, so the view's tag is free again.
        this.agreeCheck.setTag(null);
        this.firstEdit = (android.widget.EditText) bindings[1];
        this.firstEdit.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.fourthEdit = (android.widget.EditText) bindings[5];
        this.fourthEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondEdit = (android.widget.EditText) bindings[2];
        this.secondEdit.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[8];
        this.submitButton.setTag(null);
        this.thirdEdit = (android.widget.EditText) bindings[4];
        this.thirdEdit.setTag(null);
        this.toolbar = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[9];
        // Registers the toolbar as a child, so its pending state and lifecycle follow this
        // binding.
        setContainedBinding(this.toolbar);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        submitClickListener = new OnClickListener(this, 3);
        footerClickListener = new OnClickListener(this, 2);
        sendCodeClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x100 on its own is enough, because every mask in executeBindings includes it (0x181,
        // 0x180, 0x1c0 and so on). One bit therefore rereads every field and attaches the
        // listeners.
        synchronized(this) {
                // Assigning rather than ORing drops any pending bits, and nothing is lost by it.
                // For example, a pending 0x2 is covered because 0x100 is also part of mask 0x182.
                mDirtyFlags = 0x100L;
        }
        // Cascades the full invalidation to the toolbar, so both rebind everything on the next
        // pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, and pending work in the toolbar counts as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the property id that setViewModel reports through notifyPropertyChanged. Any other
        // id returns false and changes nothing, while a value of the wrong type fails the cast.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(cn.ralmetia.lizeapp.ui.register.RegisterViewModel viewModel) {
        // The field is written outside the lock and the bit after it. Example: from idle, flags
        // become 0x80, which passes every read mask and 0x180, so all seven observables are
        // registered against the new model and the toolbar gets its config.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x80 is in every field's mask. Replacing the view model rereads all fields and moves
            // the registrations to the new model's observables.
            mDirtyFlags |= 0x80L;
        }
        // Tells anyone observing this binding that property 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the toolbar receives the owner, and this binding keeps no reference to it.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 verifyCode, 1 phone, 2
        // sendCodeText, 3 agreementChecked, 4 confirmPassword, 5 password, 6 canSendCode. The slot
        // decides which bit is set, whatever the handler or its parameter is called.
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondFieldChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onThirdFieldChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onAgreeChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onFourthFieldChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onFifthFieldChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        // A slot outside 0 to 6 returns false, which reports the change as unhandled.
        return false;
    }
    private boolean onFirstFieldChanged(android.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Any other property id returns false
        // and schedules nothing.
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            // verifyCode's bit 0x1 reaches only secondEdit's text, through mask 0x181.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * phone's bit 0x2 reaches only firstEdit's text, through mask 0x182.
     */
    private boolean onSecondFieldChanged(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * sendCodeText's bit 0x4 reaches only statusText's text, through mask 0x184.
     */
    private boolean onThirdFieldChanged(android.databinding.ObservableField<java.lang.String> ViewModelSendCodeText, int fieldId) {
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * agreementChecked's bit 0x8 reaches only agreeCheck, through mask 0x188. A footer click that
     * goes through toggleAgreement arrives here once the field reports the change.
     */
    private boolean onAgreeChanged(android.databinding.ObservableBoolean ViewModelAgreementChecked, int fieldId) {
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * confirmPassword's bit 0x10 reaches only fourthEdit, through mask 0x190.
     */
    private boolean onFourthFieldChanged(android.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * password's bit 0x20 reaches only thirdEdit, through mask 0x1a0.
     */
    private boolean onFifthFieldChanged(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * canSendCode's bit 0x40 reaches only statusText's enabled state, through mask 0x1c0. Example:
     * when canSendCode turns false, flags become 0x40, and the next pass rereads it and disables
     * statusText without touching any text.
     */
    private boolean onEnabledChanged(android.databinding.ObservableBoolean ViewModelCanSendCode, int fieldId) {
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String viewModelVerifyCodeGet = null;
        // These defaults apply when the view model or a field is null. Text becomes null,
        // statusText is disabled and the checkbox is unchecked.
        boolean viewModelCanSendCode = false;
        java.lang.String viewModelSendCodeTextGet = null;
        ToolbarConfig viewModelToolbarConfig = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        // Read once into a local, so the whole pass works on one view model. A setViewModel during
        // the pass leaves bit 0x80 set after the clear above and causes another pass.
        cn.ralmetia.lizeapp.ui.register.RegisterViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelSendCodeText = null;
        boolean viewModelAgreementCheckedInt = false;
        android.databinding.ObservableBoolean viewModelCanSendCodeField = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        android.databinding.ObservableBoolean viewModelAgreementChecked = null;

        // 0x1ff is the union of all nine bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100, 0x80 and 0x1 combined. verifyCode is reread on full invalidation, on
            // a new view model, or when verifyCode itself changes.
            if ((dirtyFlags & 0x181L) != 0) {
                        // read viewModel.verifyCode
                        if (viewModel != null) {
                            viewModelVerifyCode = viewModel.verifyCode;
                        }
                        // Registration runs even with a null field, so the previous model's
                        // observable in slot 0 is released.
                        updateRegistration(0, viewModelVerifyCode);


                        if (viewModelVerifyCode != null) {
                            // read viewModel.verifyCode.get()
                            viewModelVerifyCodeGet = viewModelVerifyCode.get();
                        }
                    }
            // toolbarConfig is a plain field and is not observed. It is reread only when the view
            // model is replaced or everything is invalidated (0x180).
            if ((dirtyFlags & 0x180L) != 0) {
                        // read viewModel.model
                        if (viewModel != null) {
                            viewModelToolbarConfig = viewModel.model;
                        }
                    }
            if ((dirtyFlags & 0x182L) != 0) {
                        // read viewModel.phone
                        if (viewModel != null) {
                            viewModelPhone = viewModel.phone;
                        }
                        // Slot 1 holds phone, and its change sets 0x2, which is the bit in 0x182.
                        updateRegistration(1, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                    }
            // 0x1a0 is 0x100, 0x80 and 0x20 combined; password sits in slot 5 and owns bit 0x20.
            if ((dirtyFlags & 0x1a0L) != 0) {
                        // read viewModel.password
                        if (viewModel != null) {
                            viewModelPassword = viewModel.password;
                        }
                        updateRegistration(5, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                    }
            // 0x190 is 0x100, 0x80 and 0x10 combined; confirmPassword sits in slot 4 and owns bit
            // 0x10.
            if ((dirtyFlags & 0x190L) != 0) {
                        // read viewModel.confirmPassword
                        if (viewModel != null) {
                            viewModelConfirmPassword = viewModel.confirmPassword;
                        }
                        updateRegistration(4, viewModelConfirmPassword);


                        if (viewModelConfirmPassword != null) {
                            // read viewModel.confirmPassword.get()
                            viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                        }
                    }
            if ((dirtyFlags & 0x184L) != 0) {
                        // read viewModel.sendCodeText
                        if (viewModel != null) {
                            viewModelSendCodeText = viewModel.sendCodeText;
                        }
                        // Slot 2 holds sendCodeText, and its change sets 0x4, the bit in 0x184.
                        updateRegistration(2, viewModelSendCodeText);


                        if (viewModelSendCodeText != null) {
                            // read viewModel.sendCodeText.get()
                            viewModelSendCodeTextGet = viewModelSendCodeText.get();
                        }
                    }
            if ((dirtyFlags & 0x188L) != 0) {
                        // read viewModel.agreementChecked
                        if (viewModel != null) {
                            viewModelAgreementChecked = viewModel.agreementChecked;
                        }
                        // Slot 3 holds agreementChecked, and its change sets 0x8, the bit in
                        // 0x188.
                        updateRegistration(3, viewModelAgreementChecked);


                        if (viewModelAgreementChecked != null) {
                            // read viewModel.agreementChecked.get()
                            viewModelAgreementCheckedInt = viewModelAgreementChecked.get();
                        }
                    }
            // 0x1c0 is 0x100, 0x80 and 0x40 combined; canSendCode sits in slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {
                        // read viewModel.canSendCode
                        if (viewModel != null) {
                            viewModelCanSendCodeField = viewModel.canSendCode;
                        }
                        // Slot 6 holds canSendCode, and its change sets 0x40, the bit in 0x1c0.
                        updateRegistration(6, viewModelCanSendCodeField);


                        if (viewModelCanSendCodeField != null) {
                            // read viewModel.canSendCode.get()
                            viewModelCanSendCode = viewModelCanSendCodeField.get();
                        }
                    }
        }


        // Every read above finishes before any view is written. With a null view model, the
        // toolbar receives null here.
        if ((dirtyFlags & 0x180L) != 0) {

            this.toolbar.setViewModel(viewModelToolbarConfig);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The setText adapter skips text equal to what is shown. A value the inverse listener
            // just stored therefore does not write back into the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, viewModelPhoneGet);
        }
        // Watchers and click listeners are attached only on full invalidation, which means once
        // after construction. The inverse listeners read mViewModel on every change, so they
        // follow a replaced view model without being reattached.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the after-change inverse listener is installed here; the before, on and after
            // text callbacks are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
            // statusText acts as the send-code control, and its enabled state follows canSendCode
            // below.
            this.statusText.setOnClickListener(sendCodeClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthTextListener);
            this.footerLayout.setOnClickListener(footerClickListener);
            // The plain checked-change listener is null, so only checkedListener runs when the box
            // toggles.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            // submitButton's listener carries id 3, which _internalCallbackOnClick turns into
            // register.
            this.submitButton.setOnClickListener(submitClickListener);
        }
        // Each write below uses the same mask as the read that fills its value, so a null default
        // never overwrites a field whose read was skipped. Example: with flags 0x2, only phone is
        // read and only the 0x182 write runs, so secondEdit keeps its text even though
        // viewModelVerifyCodeGet is still null.
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.statusText.setEnabled(viewModelCanSendCode);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // A null view model or null sendCodeText passes null, since the read above left the
            // default in place.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelSendCodeTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEdit, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthEdit, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheck, viewModelAgreementCheckedInt);
        }
        // Runs the included toolbar's pending bindings after this binding's own.
        executeBindingsOn(toolbar);
    }
    /**
     * Dispatches clicks by listener id: 1 from statusText sends a code, 2 from footerLayout calls
     * toggleAgreement, and 3 from submitButton registers. A null view model turns every click into a
     * no-op, and any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        cn.ralmetia.lizeapp.ui.register.RegisterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case acts on the view model read at click time, so clicks follow setViewModel
        // without the listeners being reattached.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.sendVerifyCode();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleAgreement();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.register();
                }
                break;
            }
        }
    }
}

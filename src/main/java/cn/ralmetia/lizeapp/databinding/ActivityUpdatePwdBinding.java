/*
 * Binds a password-update form to an UpdatePwdPresenter in both directions. executeBindings reads
 * the presenter's four ObservableField<String> values, registers each one as an observable slot
 * and writes its text into the matching EditText. Four InverseBindingListener fields, attached as
 * text watchers on the first full rebind, copy typed text back into those same fields. Changes
 * reach executeBindings through bits in mDirtyFlags: one bit per field set by onFieldChange, one
 * set by setViewModel and a full bit set by invalidateAll. The included toolbar binding receives
 * the presenter's model and is executed at the end of each pass.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Two-way binding of four EditTexts to the presenter's observable string fields. The inverse
 * listeners copy typed text back. The view names do not follow the fields: nameEdit↔userName,
 * phoneEdit↔oldPassword, emailEdit↔confirmPassword, addressEdit↔newPassword.
 */
@SuppressWarnings("unchecked")
public class ActivityUpdatePwdBinding extends android.databinding.ViewDataBinding  {

    /**
     * The only include is toolbar_one_title, placed inside view index 0 and stored at bindings
     * index 5. The size 6 matches the count passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so all five views and the include are found by layout tag in mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_one_title"},
            new int[] {5},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Filled from userName when mask 0x32 matches; its watcher is nameEditandroidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText nameEdit;
    /**
     * Filled from oldPassword when mask 0x38 matches.
     */
    @NonNull
    private final android.widget.EditText phoneEdit;
    /**
     * Filled from confirmPassword when mask 0x34 matches.
     */
    @NonNull
    private final android.widget.EditText emailEdit;
    /**
     * Filled from newPassword when mask 0x31 matches.
     */
    @NonNull
    private final android.widget.EditText addressEdit;
    /**
     * Receives the presenter's model under mask 0x30 and is executed at the end of every pass.
     */
    @NonNull
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbar;
    // variables
    private cn.ralmetia.lizeapp.ui.setting.account.UpdatePwdPresenter viewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nameEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called on each text change of nameEdit once the watcher from the 0x20 pass is attached.
        // It reads this.viewModel at call time, so it writes into whichever presenter setViewModel
        // stored last.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // viewModel
            cn.ralmetia.lizeapp.ui.setting.account.UpdatePwdPresenter viewModel = ActivityUpdatePwdBinding.this.viewModel;
            // viewModel.userName
            android.databinding.ObservableField<java.lang.String> viewModelUserName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull1 = false;



            // With no presenter, or a null userName field, the typed text is not stored anywhere
            // and stays only in the EditText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field object is fetched again on every keystroke rather than cached, so a
                // replaced presenter is picked up at once.
                viewModelUserName = viewModel.userName;

                viewModelUserNameJavaLangObjectNull1 = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull1) {




                    // Writing back triggers a rebind that calls setText on this same EditText. The
                    // loop stops because TextViewBindingAdapter.setText leaves the view alone when
                    // the text already matches.
                    viewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the nameEdit listener for phoneEdit and oldPassword. For example, typing "a"
        // into an empty phoneEdit calls oldPassword.set("a"). The field then notifies slot 3,
        // which sets bit 0x8, so the next pass reruns mask 0x38.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.get()
            //         is viewModel.oldPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.oldPassword
            android.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.ralmetia.lizeapp.ui.setting.account.UpdatePwdPresenter viewModel = ActivityUpdatePwdBinding.this.viewModel;
            // viewModel.oldPassword != null
            boolean viewModelOldPasswordJavaLangObjectNull1 = false;


            // Same rule as above: a null presenter or a null oldPassword field drops the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The field is read from the presenter captured above, not from the live member,
                // so the whole callback uses a single presenter.
                viewModelOldPassword = viewModel.oldPassword;

                viewModelOldPasswordJavaLangObjectNull1 = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull1) {




                    // The string comes from getTextString on phoneEdit, the view this listener is
                    // attached to.
                    viewModelOldPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener emailEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the other listeners for emailEdit and confirmPassword. A write-back marks slot
        // 2, which sets bit 0x4 and reruns mask 0x34.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // localize variables for thread safety
            // viewModel
            cn.ralmetia.lizeapp.ui.setting.account.UpdatePwdPresenter viewModel = ActivityUpdatePwdBinding.this.viewModel;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel.confirmPassword
            android.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A null presenter or a null confirmPassword field drops the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    // Each keystroke replaces the whole value; nothing is appended or merged.
                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener addressEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the other listeners for addressEdit and newPassword. A write-back marks slot 0,
        // which sets bit 0x1 and reruns mask 0x31.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(addressEdit);
            // localize variables for thread safety
            // viewModel
            cn.ralmetia.lizeapp.ui.setting.account.UpdatePwdPresenter viewModel = ActivityUpdatePwdBinding.this.viewModel;
            // viewModel.newPassword
            android.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;




            // A null presenter or a null newPassword field drops the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    // The cast only restates the type, since getTextString already returns a
                    // String.
                    viewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // runtime flags
    private long mDirtyFlags = -1L;

    public ActivityUpdatePwdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observable slots, ids 0 to 3, one for each password or name field registered in
        // executeBindings.
        super(bindingComponent, root, 4);
        // Array order: index 0 is the root LinearLayout, 1 to 4 are the EditTexts in layout order,
        // and 5 is the toolbar binding. The casts below rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout tags were only needed for mapping, so each one is cleared after its view is
        // taken.
        this.rootLayout.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.emailEdit = (android.widget.EditText) bindings[3];
        this.emailEdit.setTag(null);
        this.addressEdit = (android.widget.EditText) bindings[4];
        this.addressEdit.setTag(null);
        this.toolbar = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[5];
        // Ties the toolbar binding to this one so the two are handled as parent and child.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the initial -1 with only 0x20, which makes the first pass read every field and
        // attach the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Besides refreshing every view, it is the only bit
                // that attaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps separate flags, so it must be invalidated on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts, because this binding runs it in executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the one variable id handled. Other ids return false, and a non-UpdatePwdPresenter
        // object under 13 fails the cast.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.setting.account.UpdatePwdPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.ralmetia.lizeapp.ui.setting.account.UpdatePwdPresenter viewModel) {
        // The presenter is stored before the flag is set, so a pass started by the flag always
        // sees the new one.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every field mask (0x30 to 0x3f), so a new presenter rereads all four
            // fields and the toolbar config.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the binding about variable 13; the rebind itself is requested on
        // the next line.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * 设置父类的LifecycleOwner
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar observes under the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }


    /**
     * 设置可观察字段改变是的监听
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets bit 1 <<
        // localFieldId, which the flag mapping ties to the field registered under that slot.
        switch (localFieldId) {
            // Slot 0 is where executeBindings registers newPassword, so this path ends in bit 0x1
            // and reruns mask 0x31, refreshing addressEdit.
            case 0 :
                return onNameChanged((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 1 :
                return onPhoneChanged((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 2 :
                return onEmailChanged((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 3 :
                return onAddressChanged((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
        }
        return false;
    }

    //可观察字段发生改变
    private boolean onNameChanged(android.databinding.ObservableField<java.lang.String> name, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Other ids return false.
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            // The lock matches the one in executeBindings, so the set bit cannot be lost between
            // the snapshot and the clear.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is userName: bit 0x2 reruns mask 0x32 and refreshes nameEdit.
     */
    private boolean onPhoneChanged(android.databinding.ObservableField<java.lang.String> phone, int fieldId) {
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is confirmPassword: bit 0x4 reruns mask 0x34 and refreshes emailEdit.
     */
    private boolean onEmailChanged(android.databinding.ObservableField<java.lang.String> email, int fieldId) {
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is oldPassword: bit 0x8 reruns mask 0x38 and refreshes phoneEdit.
     */
    private boolean onAddressChanged(android.databinding.ObservableField<java.lang.String> address, int fieldId) {
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so edits written back during this pass schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNameGet = null;
        // Reads the presenter once so every mask in this pass works from the same object, even if
        // setViewModel runs during the pass.
        cn.ralmetia.lizeapp.ui.setting.account.UpdatePwdPresenter viewModel = this.viewModel;
        java.lang.String newPasswordGet = null;
        com.ralmetia.commmodule.utils.ToolbarConfig viewModelModel = null;
        java.lang.String oldPasswordGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        java.lang.String confirmPasswordGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserName = null;

        // Example: after only newPassword changes, dirtyFlags is 0x1. Masks 0x3f and 0x31 match,
        // but 0x32, 0x34, 0x38 and 0x30 do not, so only newPassword is reread and only addressEdit
        // gets setText.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 = newPassword (0x1) | viewModel (0x10) | full (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.newPassword;
                    }
                // Runs even when the field is null, so a listener left on the old presenter's
                // field is removed.
                updateRegistration(0, viewModelNewPassword);
                // A null field leaves newPasswordGet null, and that null is what reaches setText.
                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.get()
                    newPasswordGet = viewModelNewPassword.get();
                }
            }
            // 0x32 = userName (0x2) | viewModel | full. A null presenter or field leaves
            // userNameGet null.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                // Rebinding slot 1 to a null field drops the observer from the previous
                // presenter's userName.
                updateRegistration(1, viewModelUserName);
                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    userNameGet = viewModelUserName.get();
                }
            }
            // 0x34 = confirmPassword (0x4) | viewModel | full.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.confirmPassword;
                    }
                // Registered even when null, for the same reason as slots 0 and 1.
                updateRegistration(2, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.get()
                    confirmPasswordGet = viewModelConfirmPassword.get();
                }
            }
            // 0x38 = oldPassword (0x8) | viewModel | full.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        viewModelOldPassword = viewModel.oldPassword;
                    }
                // Slot 3 is registered before the value is read, so a change after this point
                // still sets bit 0x8 for the next pass.
                updateRegistration(3, viewModelOldPassword);
                if (viewModelOldPassword != null) {
                    // read viewModel.oldPassword.get()
                    oldPasswordGet = viewModelOldPassword.get();
                }
            }
            // 0x30: the toolbar config changes only with the presenter or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.model;
                    }
            }
        }
        // Runs on a new presenter or a full rebind. A null presenter passes a null model to the
        // toolbar.
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbar.setViewModel(viewModelModel);
        }
        // Uses the same mask as the userName read, so setText only runs when userNameGet was
        // actually recomputed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, userNameGet);
        }
        // Watchers are attached once, on a full rebind. setViewModel does not reattach them,
        // because each listener reads this.viewModel when the text changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // The three nulls leave the inverse listener as the only callback. Attached only under
            // 0x20, so each EditText gets its watcher once per full rebind.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressEditandroidTextAttrChanged);
        }
        // Uses the same mask as the oldPassword read.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, oldPasswordGet);
        }
        // Uses the same mask as the confirmPassword read.
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, confirmPasswordGet);
        }
        // Uses the same mask as the newPassword read, so a newPassword change refreshes only
        // addressEdit.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, newPasswordGet);
        }
        // Runs the toolbar's bindings after its viewModel was set above, in the same pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.newPassword
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.confirmPassword
        flag 3 (0x8L): viewModel.oldPassword
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

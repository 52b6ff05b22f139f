/*
 * Keeps a LoginViewModel's phone and password ObservableFields in sync with two EditTexts in both
 * directions, and routes five clicks to view model methods. From model to view, a set() on either
 * field or a new view model raises a dirty bit, and executeBindings re-registers the affected
 * field and writes its value into the input. From view to model, text watchers attached on the
 * first full bind invoke an InverseBindingListener that writes the typed text back into the field.
 * Every handler reads the viewModel field when it runs, so all of them follow the current view
 * model.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.ui.login.LoginViewModel;

/**
 * Binds a LoginViewModel to two-way phone and password fields and five click targets. Dirty bits:
 * 0x1 phone, 0x2 password, 0x4 view model replaced, 0x8 full invalidate.
 */
public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no id-only views. All eight views are located by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView serverView;
    public final TextView registerView;
    public final TextView forgotPasswordView;
    private final LinearLayout rootLayout;
    public final TextView submitView;
    private final TextView offlineDoorsView;
    // variables
    private LoginViewModel viewModel;
    // Inverse Binding Event Handlers

    private InverseBindingListener usernameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each username text change and writes the text into viewModel.phone. With no view
        // model or no phone field, the text is dropped. usernameInput is read only when this
        // fires, and the watcher is attached in executeBindings after the constructor has assigned
        // it.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameInput);
            LoginViewModel viewModel1 = viewModel;
            // viewModel != null
            if ((viewModel1) != (null)) {
                // set() leads to onUsernameChanged, which sets 0x1 and rebinds. setText then finds
                // the text unchanged, so the cycle stops there.
                ObservableField<String> viewModelPhone = viewModel1.phone;
                // viewModel.phone != null
                if ((viewModelPhone) != (null)) {
                    // viewModel.phone.set((java.lang.String) callbackArg_0)
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the username watcher, writing into viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel viewModel2 = viewModel;
            // viewModel != null
            if ((viewModel2) != (null)) {
                // As on the username path, set() raises 0x2 and triggers a rebind. The rebind
                // hands setText the same text, and the loop ends there.
                ObservableField<String> viewModelPassword = viewModel2.password;
                // viewModel.password != null
                if ((viewModelPassword) != (null)) {
                    // viewModel.password.set((java.lang.String) callbackArg_0)
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private final EditText usernameInput;
    private final EditText passwordInput;

    // listeners
    private final View.OnClickListener forgetClickListener;
    private final View.OnClickListener hostSettingsClickListener;
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener offlineDoorsClickListener;
    private final View.OnClickListener registerClickListener;
    // runtime flags
    private long dirtyFlags = -1L;

    /**
     * Fills eight slots from the root and clears their binding tags. Slot 0 is the root
     * LinearLayout, slots 1 and 2 are the username and password inputs, and slots 3 to 7 are the
     * click targets.
     */
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Two observables are tracked: phone as local id 0, password as local id 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.serverView = (TextView) bindings[6];
        this.serverView.setTag(null);
        this.registerView = (TextView) bindings[5];
        this.registerView.setTag(null);
        this.forgotPasswordView = (TextView) bindings[3];
        this.forgotPasswordView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitView = (TextView) bindings[4];
        this.submitView.setTag(null);
        this.offlineDoorsView = (TextView) bindings[7];
        this.offlineDoorsView.setTag(null);
        this.usernameInput = (EditText) bindings[1];
        this.usernameInput.setTag(null);
        this.passwordInput = (EditText) bindings[2];
        this.passwordInput.setTag(null);
        setRootTag(root);
        // listeners
        forgetClickListener = new OnClickListener(this, 1);
        hostSettingsClickListener = new OnClickListener(this, 4);
        loginClickListener = new OnClickListener(this, 2);
        offlineDoorsClickListener = new OnClickListener(this, 5);
        registerClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, so alone it rebinds everything, including listeners and
                // text watchers.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings, so only this binding's own flags decide the answer.
     */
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
    public boolean setVariable(int variableId, Object variable) {
                boolean variableSet = true;
        // 13 is the only variable id accepted. Any other id returns false.
        if (13 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 is in both 0xd and 0xe, so a new view model makes both fields get re-read, re-registered
     * and written to their inputs. With a null view model, both registrations are dropped and
     * setText receives null for both inputs.
     */
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Local id 0 is the phone field and 1 is the password field, matching the slots used in the
     * updateRegistration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUsernameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onPasswordChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onUsernameChanged(ObservableField<String> viewModelPhone, int fieldId) {
        // The field reports id 0 on set(), including set() calls from the inverse watcher.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This works like onUsernameChanged but raises 0x2, so only the password path reruns.
     */
    private boolean onPasswordChanged(ObservableField<String> viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelPasswordGet = null;
        LoginViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelPhone = null;
        ObservableField<String> viewModelPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8|0x4|0x1. Example: typing a password sets 0x2, and 0x2 & 0xd == 0, so the
            // username is neither re-read nor re-set.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Passing null drops the listener on a previous view model's phone field.
                updateRegistration(0, viewModelPhone);
                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            // 0xe = 0x8|0x4|0x2, the password counterpart of 0xd. For example, typing a username
            // sets 0x1, and 0x1 & 0xe == 0, so the password is left alone.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                // Slot 1 follows the current password field, and null drops the listener on a
                // previous one.
                updateRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // Listeners and text watchers are attached only on a full invalidate. They look up the
        // view model when fired, so replacing it needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.registerView.setOnClickListener(registerClickListener);
            this.forgotPasswordView.setOnClickListener(forgetClickListener);
            this.submitView.setOnClickListener(loginClickListener);
            this.serverView.setOnClickListener(hostSettingsClickListener);
            // Only the inverse listener is supplied. The before, on and after text callbacks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);

            this.offlineDoorsView.setOnClickListener(offlineDoorsClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText returns early when the text already matches, so
            // echoing typed text back does not reset the field.
            TextViewBindingAdapter.setText(this.usernameInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The same early return applies here, so an echoed password does not reset the input.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model set, clicks are ignored.
        switch(sourceId) {
            // Source 1 comes from forgotPasswordView.
            case 1 : {
                LoginViewModel viewModel1 = this.viewModel;
                // viewModel != null
                if ((viewModel1) != (null)) {
                    // viewModel.openForget()
                    viewModel1.openForget();
                }
                break;
            }
            // Source 2 comes from submitView.
            case 2 : {
                LoginViewModel viewModel2 = this.viewModel;
                // viewModel != null
                if ((viewModel2) != (null)) {
                    // viewModel.login()
                    viewModel2.login();
                }
                break;
            }
            // Source 3 comes from registerView.
            case 3 : {
                LoginViewModel viewModel3 = this.viewModel;
                // viewModel != null
                if ((viewModel3) != (null)) {
                    // viewModel.openRegister()
                    viewModel3.openRegister();
                }
                break;
            }
            // Source 4 comes from serverView.
            case 4 : {
                LoginViewModel viewModel4 = this.viewModel;
                // viewModel != null
                if ((viewModel4) != (null)) {
                    // viewModel.openHostSettings()
                    viewModel4.openHostSettings();
                }
                break;
            }
            // Source 5 comes from offlineDoorsView.
            case 5 : {
                LoginViewModel viewModel5 = this.viewModel;
                // viewModel != null
                if ((viewModel5) != (null)) {
                    // viewModel.openOfflineDoors()
                    viewModel5.openOfflineDoors();
                }
                break;
            }
        }
    }
}

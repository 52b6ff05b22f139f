/*
 * Binds the forget screen's four text inputs, its code label and its submit button to a
 * ForgetPresenter and the presenter's six observable fields. Data flows both ways. executeBindings
 * reads each field's value into its view, and four InverseBindingListeners write edits back into
 * the matching field on the presenter current at that moment. Each observable sits in a fixed slot
 * whose change sets one bit of mDirtyFlags. setViewModel sets 0x40 and invalidateAll sets 0x80,
 * and executeBindings takes and clears the flags under the lock, then rereads and re-registers
 * only the matching groups. Text watchers and click listeners are attached only on passes that
 * include 0x80.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the forget layout to a ForgetPresenter: two-way text for phone, code, password and
 * confirmPassword, the codeText label and its enabled state, and the code and submit clicks.
 */
public class ActivityForgetBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            // Eight binding slots: 0 to 6 are the tagged views, 7 is the included toolbar; no view
            // is looked up by id alone.
            sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
            sIncludes.setIncludes(0, 
                new String[] {"toolbar_one_title"},
                new int[] {7},
                new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
            sViewsWithIds = null;
        }
        // views
        @NonNull
        private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbar;
        /**
         * Root layout. Only its tag is cleared; it is not otherwise bound.
         */
        @NonNull
        private final android.widget.LinearLayout container;
        /**
         * firstInput shows phone and writes edits back through firstInputListener. secondInput
         * pairs with code, thirdInput with password and fourthInput with confirmPassword.
         */
        @NonNull
        private final android.widget.EditText firstInput;
        @NonNull
        private final android.widget.EditText secondInput;
        /**
         * Shows codeText, is enabled only while enabled is true, and sends clicks to onCodeClick
         * through source id 1.
         */
        @NonNull
        private final android.widget.TextView codeText;
        @NonNull
        private final android.widget.EditText thirdInput;
        @NonNull
        private final android.widget.EditText fourthInput;
        /**
         * Its click goes to onSubmitClick through source id 2. No data is bound to it.
         */
        @NonNull
        private final android.widget.Button submitButton;
        // variables
        @Nullable
        private cn.ralmetia.lizeapp.ui.forget.ForgetPresenter mViewModel;
        // listeners
        private final android.view.View.OnClickListener mCodeTextCallback;
        /**
         * Both callbacks send clicks to _internalCallbackOnClick with their source id: 1 for
         * codeText, 2 for submitButton.
         */
        private final android.view.View.OnClickListener mSubmitCallback;
        // Inverse Binding Event Handlers
        private android.databinding.InverseBindingListener firstInputListener = new android.databinding.InverseBindingListener() {
            // Called after a text change in firstInput. It reads mViewModel each time, so edits go
            // to whichever presenter is current. With no presenter or no phone field, the edit is
            // dropped.
            @Override
            public void onChange() {
                // Inverse of viewModel.phone.get()
                //         is viewModel.phone.set((java.lang.String) newText)
                java.lang.String newText = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
                // viewModel
                cn.ralmetia.lizeapp.ui.forget.ForgetPresenter viewModel = mViewModel;
                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = false;
                // viewModel.phone
                android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The presenter is read again on every change rather than captured when the
                // listener was built.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhone = viewModel.phone;

                    // A presenter whose phone field is null drops the edit instead of storing it
                    // anywhere.
                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                    if (viewModelPhoneJavaLangObjectNull) {




                        // The change notification from this set marks flag 0x2 and firstInput is
                        // given the same text again; TextViewBindingAdapter.setText skips
                        // identical text, which stops this round trip from looping.
                        viewModelPhone.set(((java.lang.String) (newText)));
                    }
                }
            }
        };
        /**
         * Pushes secondInput edits into viewModel.code; dropped if the presenter or code field is
         * null.
         */
        private android.databinding.InverseBindingListener secondInputListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.code.get()
                //         is viewModel.code.set((java.lang.String) newText)
                java.lang.String newText = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
                // viewModel.code != null
                boolean viewModelCodeJavaLangObjectNull = false;
                // viewModel
                cn.ralmetia.lizeapp.ui.forget.ForgetPresenter viewModel = mViewModel;
                // viewModel.code
                android.databinding.ObservableField<java.lang.String> viewModelCode = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same path as the phone listener: the edit goes to code on the current presenter,
                // or is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelCode = viewModel.code;

                    viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                    if (viewModelCodeJavaLangObjectNull) {




                        viewModelCode.set(((java.lang.String) (newText)));
                    }
                }
            }
        };
        /**
         * Pushes thirdInput edits into viewModel.password; dropped if the presenter or password
         * field is null.
         */
        private android.databinding.InverseBindingListener thirdInputListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.password.get()
                //         is viewModel.password.set((java.lang.String) newText)
                java.lang.String newText = android.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
                // viewModel
                cn.ralmetia.lizeapp.ui.forget.ForgetPresenter viewModel = mViewModel;
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.password
                android.databinding.ObservableField<java.lang.String> viewModelPassword = null;



                // A null password field also drops the edit. The text is not kept anywhere else.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPassword = viewModel.password;

                    viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                    if (viewModelPasswordJavaLangObjectNull) {




                        viewModelPassword.set(((java.lang.String) (newText)));
                    }
                }
            }
        };
        /**
         * Pushes fourthInput edits into viewModel.confirmPassword; dropped if the presenter or
         * that field is null.
         */
        private android.databinding.InverseBindingListener fourthInputListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.confirmPassword.get()
                //         is viewModel.confirmPassword.set((java.lang.String) newText)
                java.lang.String newText = android.databinding.adapters.TextViewBindingAdapter.getTextString(fourthInput);
                // viewModel.confirmPassword != null
                boolean viewModelConfirmPasswordJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.confirmPassword
                android.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
                // viewModel
                cn.ralmetia.lizeapp.ui.forget.ForgetPresenter viewModel = mViewModel;



                // The edit goes to confirmPassword on the current presenter, or is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelConfirmPassword = viewModel.confirmPassword;

                    viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                    if (viewModelConfirmPasswordJavaLangObjectNull) {




                        viewModelConfirmPassword.set(((java.lang.String) (newText)));
                    }
                }
            }
        };

        public ActivityForgetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // Six observable slots: code 0, phone 1, codeText 2, confirmPassword 3, password 4,
            // enabled 5.
            super(bindingComponent, root, 6);
            // Eight slots, matching sIncludes. The array is indexed by slot, so each cast below
            // uses its own slot, with the toolbar at 7.
            final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
            this.toolbar = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[7];
            // Makes this binding the toolbar's container, so the toolbar's rebind requests go
            // through this binding.
            setContainedBinding(this.toolbar);
            this.container = (android.widget.LinearLayout) bindings[0];
            // The tag was only needed for lookup in mapBindings, so it is cleared once the view is
            // held.
            this.container.setTag(null);
            this.firstInput = (android.widget.EditText) bindings[1];
            this.firstInput.setTag(null);
            this.secondInput = (android.widget.EditText) bindings[2];
            this.secondInput.setTag(null);
            this.codeText = (android.widget.TextView) bindings[3];
            this.codeText.setTag(null);
            this.thirdInput = (android.widget.EditText) bindings[4];
            this.thirdInput.setTag(null);
            this.fourthInput = (android.widget.EditText) bindings[5];
            this.fourthInput.setTag(null);
            this.submitButton = (android.widget.Button) bindings[6];
            this.submitButton.setTag(null);
            // Links the root view to this binding so the binding can be found from the view later.
            setRootTag(root);
            // listeners
            mCodeTextCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
            // Created before invalidateAll, because the first pass attaches both callbacks.
            mSubmitCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
            // Marks everything dirty so the first pass attaches watchers and listeners even with
            // no presenter set.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x80 is the all-bindings flag and every mask in executeBindings includes it,
                    // so plain assignment is enough.
                    mDirtyFlags = 0x80L;
            }
            // The toolbar's dirty flags are separate and need their own invalidation.
            toolbar.invalidateAll();
            // Schedules the pass that applies these flags.
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit counts, even a lone field bit.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Work pending only in the toolbar also counts, since that work runs only through this
            // binding's pass.
            if (toolbar.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // 13 is the id this binding uses for viewModel; other ids are rejected with false.
            if (13 == variableId) {
                setViewModel((cn.ralmetia.lizeapp.ui.forget.ForgetPresenter) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        public void setViewModel(@Nullable cn.ralmetia.lizeapp.ui.forget.ForgetPresenter ViewModel) {
                // Null is accepted: every text is set to null, codeText is disabled and clicks and
                // edits are ignored.
                this.mViewModel = ViewModel;
                synchronized(this) {
                    // 0x40 is in every group mask except the listener block, so all six fields are
                    // reread and re-registered on a new presenter.
                    mDirtyFlags |= 0x40L;
                }
                // Tells callbacks registered on this binding that property 13 changed.
                notifyPropertyChanged(13);
                super.requestRebind();
        }

        /**
         * Forwarded to the toolbar only.
         */
        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            toolbar.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the slot given to updateRegistration; slot i sets flag 1 << i, e.g.
            // slot 4 (password) sets 0x10, slot 3 (confirmPassword) sets 0x8.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 1 :
                    return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 2 :
                    return onChangeViewModelCodeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 3 :
                    return onChangeViewModelConfirmPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 4 :
                    return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 5 :
                    return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
            }
            return false;
        }
        /**
         * Sets 0x2, so the next pass matches mask 0xc2, rereads phone and rewrites firstInput.
         */
        private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
            // Only fieldId 0, an ObservableField's whole-value change, is acted on; other ids
            // return false.
            if (fieldId == 0) {
                // The lock guards mDirtyFlags, which executeBindings reads and clears under the
                // same lock.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        /**
         * Sets 0x1. Mask 0xc1 then rewrites secondInput from code.
         */
        private boolean onChangeViewModelCode(android.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        /**
         * Sets 0x4. Mask 0xc4 then rewrites codeText's label.
         */
        private boolean onChangeViewModelCodeText(android.databinding.ObservableField<java.lang.String> ViewModelCodeText, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        /**
         * Sets 0x8. Mask 0xc8 then rewrites fourthInput from confirmPassword.
         */
        private boolean onChangeViewModelConfirmPassword(android.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        /**
         * Sets 0x10. Mask 0xd0 then rewrites thirdInput from password.
         */
        private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
            // ObservableBoolean reports its value change with fieldId 0 as well.
            if (fieldId == 0) {
                // Sets 0x20. Mask 0xe0 then updates codeText's enabled state.
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }

        /**
         * A pass reads and re-registers the matching groups, writes the toolbar config and view
         * values, attaches watchers and listeners on a full pass, then runs the toolbar's own
         * pass. Each write uses the same mask as its read, so the local it uses is always filled
         * in this pass. For example, a code change alone gives flags 0x1, so only the code group
         * and the secondInput text run.
         */
        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Flags are taken and cleared under the lock; changes arriving during this pass
                // set new bits and schedule another pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Read once into a local, so every group in this pass sees the same presenter.
            cn.ralmetia.lizeapp.ui.forget.ForgetPresenter viewModel = mViewModel;
            // Defaults used when a group is skipped or a value is missing: null for text and false
            // for enabled.
            java.lang.String viewModelPhoneGet = null;
            java.lang.String viewModelCodeTextGet = null;
            boolean viewModelEnabledGet = false;
            java.lang.String viewModelPasswordGet = null;
            java.lang.String viewModelConfirmPasswordGet = null;
            java.lang.String viewModelCodeGet = null;
            android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            android.databinding.ObservableBoolean viewModelEnabled = null;
            android.databinding.ObservableField<java.lang.String> viewModelCodeText = null;
            android.databinding.ObservableField<java.lang.String> viewModelCode = null;
            com.ralmetia.commmodule.utils.ToolbarConfig viewModelToolbarConfig = null;
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            android.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;

            // 0xff covers every flag; the presenter null check is done once and shared by all
            // groups.
            if ((dirtyFlags & 0xffL) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // Each group mask is its own field bit plus 0xc0 (viewModel 0x40 | all 0x80); here
                // 0xc1 adds code 0x1.
                if ((dirtyFlags & 0xc1L) != 0) {



                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.code
                            viewModelCode = viewModel.code;
                        }
                        // Runs even when the field is null, so the listener on a previous
                        // presenter's code field is removed.
                        updateRegistration(0, viewModelCode);


                        // An unset code field leaves the text null, and secondInput is then given
                        // null.
                        if (viewModelCode != null) {
                            // read viewModel.code.get()
                            viewModelCodeGet = viewModelCode.get();
                        }
                }
                // 0xc2 adds phone 0x2.
                if ((dirtyFlags & 0xc2L) != 0) {



                        // Same pattern as code: read the field when a presenter exists,
                        // re-register slot 1 even if the field is null, then take its value.
                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        updateRegistration(1, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
                // 0xc4 adds codeText 0x4.
                if ((dirtyFlags & 0xc4L) != 0) {



                        // codeText's observable goes in slot 2. A change to it updates only the
                        // label text, not the enabled state.
                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.codeText
                            viewModelCodeText = viewModel.codeText;
                        }
                        updateRegistration(2, viewModelCodeText);


                        if (viewModelCodeText != null) {
                            // read viewModel.codeText.get()
                            viewModelCodeTextGet = viewModelCodeText.get();
                        }
                }
                // 0xc8 adds confirmPassword 0x8.
                if ((dirtyFlags & 0xc8L) != 0) {



                        // confirmPassword is slot 3 and feeds fourthInput.
                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.confirmPassword
                            viewModelConfirmPassword = viewModel.confirmPassword;
                        }
                        updateRegistration(3, viewModelConfirmPassword);


                        if (viewModelConfirmPassword != null) {
                            // read viewModel.confirmPassword.get()
                            viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                        }
                }
                // 0xd0 adds password 0x10.
                if ((dirtyFlags & 0xd0L) != 0) {



                        // password is slot 4 and feeds thirdInput, so the slot order differs from
                        // the view order.
                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                        updateRegistration(4, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
                // 0xe0 adds enabled 0x20.
                if ((dirtyFlags & 0xe0L) != 0) {



                        // enabled is an ObservableBoolean in slot 5, and its value feeds
                        // codeText's enabled state.
                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.enabled
                            viewModelEnabled = viewModel.enabled;
                        }
                        updateRegistration(5, viewModelEnabled);


                        if (viewModelEnabled != null) {
                            // read viewModel.enabled.get()
                            viewModelEnabledGet = viewModelEnabled.get();
                        }
                }
                // toolbarConfig is not observable, so it is reread only when the presenter is
                // replaced or everything is invalidated.
                if ((dirtyFlags & 0xc0L) != 0) {



                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.model
                            viewModelToolbarConfig = viewModel.model;
                        }
                }
            }
            // batch finished
            if ((dirtyFlags & 0xc0L) != 0) {

                // Null when the presenter is null, so the toolbar then gets no config.
                this.toolbar.setViewModel(viewModelToolbarConfig);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                // Runs for a phone change, a new presenter or a full pass.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelPhoneGet);
            }
            // Watchers and click listeners are attached only on a full invalidation; each reads
            // mViewModel when it fires, so a presenter swap needs no reattachment.
            if ((dirtyFlags & 0x80L) != 0) {

                // The three hooks are null. Only the InverseBindingListener is passed, and it
                // copies the new text into phone.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
                // codeText's click listener is attached here. Its enabled state is set separately
                // under 0xe0.
                this.codeText.setOnClickListener(mCodeTextCallback);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthInputListener);
                this.submitButton.setOnClickListener(mSubmitCallback);
            }
            // Runs for a code change, a new presenter or a full pass.
            if ((dirtyFlags & 0xc1L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelCodeGet);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                // A null presenter or null enabled field leaves this false, so codeText is
                // disabled.
                this.codeText.setEnabled(viewModelEnabledGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                // A null codeText field writes null to the label.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, viewModelCodeTextGet);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                // thirdInput shows password under the 0xd0 mask, which matches the read group for
                // slot 4.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, viewModelPasswordGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                // fourthInput shows confirmPassword under the 0xc8 mask from slot 3.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, viewModelConfirmPasswordGet);
            }
            // The toolbar runs its own bindings after receiving the config above.
            executeBindingsOn(toolbar);
        }
        /**
         * Receives clicks from both callbacks. Source id 1 calls onCodeClick and 2 calls
         * onSubmitClick, on the presenter read at click time. With no presenter the click is
         * dropped, and any other id does nothing.
         */
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
            switch(sourceId) {
                case 1: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    cn.ralmetia.lizeapp.ui.forget.ForgetPresenter viewModel = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onCodeClick();
                    }
                    break;
                }
                case 2: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    cn.ralmetia.lizeapp.ui.forget.ForgetPresenter viewModel = mViewModel;



                    // Same null rule as case 1.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onSubmitClick();
                    }
                    break;
                }
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): viewModel.code
            flag 1 (0x2L): viewModel.phone
            flag 2 (0x4L): viewModel.codeText
            flag 3 (0x8L): viewModel.confirmPassword
            flag 4 (0x10L): viewModel.password
            flag 5 (0x20L): viewModel.enabled
            flag 6 (0x40L): viewModel
            flag 7 (0x80L): all bindings
        flag mapping end*/
}

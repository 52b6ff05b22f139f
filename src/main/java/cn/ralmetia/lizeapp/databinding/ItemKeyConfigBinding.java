/*
 * Binds an editable key row to a KeyDetail. The EditText shows keyDetail.name, two image buttons
 * and the root each route taps to their own ValueCallback, and a done-key listener is installed
 * through BindingAdapters.bindKeyDoneListener with the switchHandler and the keyDetail. Setters
 * store a variable, OR a bit into mDirtyFlags and request a rebind, and executeBindings takes and
 * clears those bits. keyDetail.name is an ObservableField watched through slot 0: outside changes
 * reach onFieldChange, set 0x1 and rebind the text, while typing runs NameInverseListener, which
 * writes back into that same field. Taps from the three listeners return to
 * _internalCallbackOnClick with source ids 1 to 3.
 */
package cn.ralmetia.lizeapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.ralmetia.lizeapp.R;

/**
 * Editable key row. The EditText is two-way bound to keyDetail.name, and it also has two image
 * buttons, a tappable root and a SwitchView that callers can reach directly.
 */
public class ItemKeyConfigBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // switch_btn carries no binding expression. Listing it here makes mapBindings place it at
        // index 4 so it gets a field.
        sViewsWithIds.put(R.id.switch_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText nameEdit;
    @NonNull
    private final android.widget.ImageButton firstButton;
    @NonNull
    private final android.widget.ImageButton secondButton;
    @NonNull
    public final cn.ralmetia.lizeapp.widgets.SwitchView switchView;
    // variables
    @Nullable
    private cn.ralmetia.lizeapp.listener.ValueCallback clickHandler;
    @Nullable
    private com.ralmetia.commmodule.bean.KeyDetail keyDetail;
    @Nullable
    private cn.ralmetia.lizeapp.listener.ValueCallback switchHandler;
    @Nullable
    private cn.ralmetia.lizeapp.listener.ValueCallback thirdHandler;
    @Nullable
    private cn.ralmetia.lizeapp.listener.ValueCallback secondHandler;
    @Nullable
    private cn.ralmetia.lizeapp.listener.BaseCallback eventHandler;
    // listeners
    private android.databinding.InverseBindingListener NameInverseListener = new android.databinding.InverseBindingListener() {
        // Runs on every text change of the EditText and pushes the text into keyDetail.name. If
        // keyDetail or its name field is null, the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of keyDetail.name
            java.lang.String editedText = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // keyDetail.name
            android.databinding.ObservableField<java.lang.String> keyDetailName = null;
            // keyDetail != null
            boolean keyDetailNotNull = false;
            // keyDetail.name != null
            boolean keyDetailNameNotNull = false;
            // keyDetail
            com.ralmetia.commmodule.bean.KeyDetail keyDetail = ItemKeyConfigBinding.this.keyDetail;



            keyDetailNotNull = (keyDetail) != (null);
            if (keyDetailNotNull) {


                // Only the field reference is taken here, because the text is written with set,
                // not read.
                keyDetailName = keyDetail.name;

                keyDetailNameNotNull = (keyDetailName) != (null);
                if (keyDetailNameNotNull) {




                    // Setting the observable notifies slot 0. That marks 0x1 and rebinds the
                    // EditText with the same text.
                    keyDetailName.set(((java.lang.String) (editedText)));
                }
            }
        }
    };
    /**
     * These three are built once in the constructor and attached only during a full rebind.
     */
    private final android.view.View.OnClickListener firstButtonListener;
    private final android.view.View.OnClickListener secondButtonListener;
    private final android.view.View.OnClickListener rootClickListener;

    public ItemKeyConfigBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One observable slot, used for keyDetail.name.
        super(bindingComponent, root, 1);
        // Indices 0 to 3 are the views with binding expressions. Index 4 comes from sViewsWithIds,
        // so the array must hold 5 entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.firstButton = (android.widget.ImageButton) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.ImageButton) bindings[3];
        this.secondButton.setTag(null);
        // Unlike the bound views, its tag is not reset.
        this.switchView = (cn.ralmetia.lizeapp.widgets.SwitchView) bindings[4];
        setRootTag(root);
        // listeners
        firstButtonListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        secondButtonListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first pass attaches the listeners, installs the text watcher, fills the text and
        // binds the done listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 name field changed, 0x2 clickHandler, 0x4 keyDetail, 0x8
                // switchHandler, 0x10 secondHandler, 0x20 thirdHandler, 0x80 full rebind.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set on another thread counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9, 7, 6, 12, 2 and 1 route to the typed setters, and any other id returns false. Id
        // 1 returns true even though setEventHandler schedules nothing.
        if (9 == variableId) {
            setClickHandler((cn.ralmetia.lizeapp.listener.ValueCallback) variable);
        }
        else if (7 == variableId) {
            setKeyDetail((com.ralmetia.commmodule.bean.KeyDetail) variable);
        }
        else if (6 == variableId) {
            setSwitchHandler((cn.ralmetia.lizeapp.listener.ValueCallback) variable);
        }
        else if (12 == variableId) {
            setSecondHandler((cn.ralmetia.lizeapp.listener.ValueCallback) variable);
        }
        else if (2 == variableId) {
            setThirdHandler((cn.ralmetia.lizeapp.listener.ValueCallback) variable);
        }
        else if (1 == variableId) {
            setEventHandler((cn.ralmetia.lizeapp.listener.BaseCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable cn.ralmetia.lizeapp.listener.ValueCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setKeyDetail(@Nullable com.ralmetia.commmodule.bean.KeyDetail keyDetail) {
        // Setting 0x4 makes the next pass read the new name field, move slot 0 onto it, refresh
        // the text and rebind the done listener.
        this.keyDetail = keyDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setSwitchHandler(@Nullable cn.ralmetia.lizeapp.listener.ValueCallback switchHandler) {
        // 0x8 enters the outer 0x8d branch but not the inner 0x85 one, so only bindKeyDoneListener
        // sees the new handler.
        this.switchHandler = switchHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setSecondHandler(@Nullable cn.ralmetia.lizeapp.listener.ValueCallback secondHandler) {
        this.secondHandler = secondHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setThirdHandler(@Nullable cn.ralmetia.lizeapp.listener.ValueCallback thirdHandler) {
        this.thirdHandler = thirdHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setEventHandler(@Nullable cn.ralmetia.lizeapp.listener.BaseCallback eventHandler) {
        // Only stores the field. Unlike the other setters, it sets no dirty bit, sends no
        // notification and requests no rebind.
        this.eventHandler = eventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that the change affects bindings, so it schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other id is ignored.
                return onChangeKeyDetailName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyDetailName(android.databinding.ObservableField<java.lang.String> KeyDetailName, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed. Other ids do not mark anything dirty.
            case 0: {
                synchronized(this) {
                        // 0x1 falls inside the masks 0x8d and 0x85 but not 0x8c, so a name change
                        // refreshes the text without rebinding the done listener.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Changes made during the pass set fresh bits
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickHandler
        @Nullable cn.ralmetia.lizeapp.listener.ValueCallback clickHandler = this.clickHandler;
        // keyDetail
        @Nullable com.ralmetia.commmodule.bean.KeyDetail keyDetail = this.keyDetail;
        // switchHandler
        @Nullable cn.ralmetia.lizeapp.listener.ValueCallback switchHandler = this.switchHandler;
        // secondHandler
        @Nullable cn.ralmetia.lizeapp.listener.ValueCallback secondHandler = this.secondHandler;
        // thirdHandler
        @Nullable cn.ralmetia.lizeapp.listener.ValueCallback thirdHandler = this.thirdHandler;
        // keyDetail.name
        @Nullable android.databinding.ObservableField<java.lang.String> keyDetailNameField = null;
        // keyDetail.name.get()
        @Nullable java.lang.String keyDetailName = null;

        // 0x8d is full rebind, switchHandler, keyDetail or name change. The inner 0x85 drops
        // switchHandler because the name text does not depend on it.
        if ((dirtyFlags & 0x8dL) != 0) {
            // Worked example: after setKeyDetail the flags are 0x4, so 0x4 & 0x85 is nonzero, the
            // name is re-read and set, and 0x4 & 0x8c rebinds the done listener. After
            // setSwitchHandler alone the flags are 0x8, so 0x8 & 0x85 is 0, the text is left
            // untouched, and only bindKeyDoneListener runs.
            if ((dirtyFlags & 0x85L) != 0) {
                // With no keyDetail, the field stays null, slot 0 is cleared and the text is set
                // to null.
                if (keyDetail != null) {
                    // read keyDetail.name
                    keyDetailNameField = keyDetail.name;
                }
                // Moves slot 0 onto the current name field, or clears it when that field is null.
                // After this, edits to a replaced KeyDetail's old field no longer trigger rebinds
                // here.
                updateRegistration(0, keyDetailNameField);

                if (keyDetailNameField != null) {
                    // read keyDetail.name.get()
                    keyDetailName = keyDetailNameField.get();
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener objects never change, so attaching them only on 0x80 is enough.
            this.rootLayout.setOnClickListener(rootClickListener);
            // Installed once. Only the inverse listener is set; the other text callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, NameInverseListener);
            // The first button's listener has id 2, which calls secondHandler, not a handler named
            // for the first button.
            this.firstButton.setOnClickListener(firstButtonListener);
            this.secondButton.setOnClickListener(secondButtonListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Runs on 0x1 as well, so a name change made elsewhere through the observable reaches
            // the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, keyDetailName);
        }
        // 0x8c is full rebind, new switchHandler or new keyDetail. A name change alone does not
        // rebind the done listener.
        if ((dirtyFlags & 0x8cL) != 0) {
            // Both the switchHandler and the keyDetail may be null here.
            cn.ralmetia.lizeapp.utils.BindingAdapters.bindKeyDoneListener(this.nameEdit, switchHandler, keyDetail);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The first button (id 2) calls secondHandler, the second button (id 3) calls
        // thirdHandler, and the root (id 1) calls clickHandler. Each gets the keyDetail bound at
        // tap time, possibly null, and a null handler ignores the tap. Their dirty bits 0x2, 0x10
        // and 0x20 drive no binding.
        switch(sourceId) {
            // Each case re-reads its handler and the keyDetail from the fields, so a handler set
            // after the last pass still receives taps.
            case 2: {
                // localize variables for thread safety
                // secondHandler
                @Nullable cn.ralmetia.lizeapp.listener.ValueCallback secondHandler = this.secondHandler;
                // keyDetail
                @Nullable com.ralmetia.commmodule.bean.KeyDetail keyDetail = this.keyDetail;
                // secondHandler != null
                boolean secondHandlerNotNull = false;



                secondHandlerNotNull = (secondHandler) != (null);
                if (secondHandlerNotNull) {


                    secondHandler.accept(keyDetail);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // keyDetail
                @Nullable com.ralmetia.commmodule.bean.KeyDetail keyDetail = this.keyDetail;
                // thirdHandler != null
                boolean thirdHandlerNotNull = false;
                // thirdHandler
                @Nullable cn.ralmetia.lizeapp.listener.ValueCallback thirdHandler = this.thirdHandler;



                thirdHandlerNotNull = (thirdHandler) != (null);
                if (thirdHandlerNotNull) {


                    thirdHandler.accept(keyDetail);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // keyDetail
                @Nullable com.ralmetia.commmodule.bean.KeyDetail keyDetail = this.keyDetail;
                // clickHandler != null
                boolean clickHandlerNotNull = false;
                // clickHandler
                @Nullable cn.ralmetia.lizeapp.listener.ValueCallback clickHandler = this.clickHandler;



                clickHandlerNotNull = (clickHandler) != (null);
                if (clickHandlerNotNull) {


                    clickHandler.accept(keyDetail);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the visitor detail screen to a VisitorDetailViewModel. Eight ObservableField<String>
 * values from the model are shown in text views, and one of them, followNum in mboundView8, is
 * also written back when its text changes. The model's ToolbarConfig is handed to the included
 * toolbar binding. Setting the model, or a change in an observed field, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes those bits and re-reads only the fields whose
 * own bit, 0x200 or 0x400 is set, re-registering listeners on them and pushing the values into the
 * views. Invalidation, pending checks, lifecycle owner and execution are all forwarded to the
 * contained toolbar binding.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.ralmetia.lizeapp.R;

/**
 * 访客详情
 */
@SuppressWarnings("all")
public class ActivityVisitorDetailBinding extends ViewDataBinding  {

    /**
     * Binding slot 0, the root LinearLayout, holds the include of toolbar_one_title, whose binding
     * is stored at index 10. The 19 here must equal the count passed to mapBindings below.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to binding indices for views that mapBindings must find by id. Each
     * index is read back with a cast in the constructor, so moving an index here means changing
     * the matching cast too.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {10},
            new int[] {R.layout.toolbar_one_title});
        // These views have ids but no expressions, so they take indices 11 to 18 after the bound
        // views 0 to 9 and the include at 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container_sl, 11);
        sViewsWithIds.put(R.id.qr_code_container, 12);
        sViewsWithIds.put(R.id.qr_code_img, 13);
        sViewsWithIds.put(R.id.authority_devices_tv, 14);
        sViewsWithIds.put(R.id.tip_tv_container, 15);
        sViewsWithIds.put(R.id.tip_tv, 16);
        sViewsWithIds.put(R.id.visitor_info_container, 17);
        sViewsWithIds.put(R.id.delete_bt, 18);
    }
    // views
    public final android.widget.TextView authorityDevicesTv;
    /**
     * The public fields can be reached by callers. The private mboundView fields and infoLayout
     * are written only by this binding's own setText and tag calls.
     */
    public final android.widget.ScrollView contentContainerSl;
    public final android.widget.Button deleteBt;
    public final android.widget.TextView visitorStatusTv;
    public final android.widget.RelativeLayout container;
    /**
     * The root LinearLayout at binding index 0. Only its tag is cleared; no value is bound to it.
     */
    private final android.widget.LinearLayout infoLayout;
    /**
     * The private text views show, in order mboundView4 to mboundView9, visitor.name, phone,
     * plate, cause, followNum and visitTime, each under the mask that matches its field bit.
     */
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.RelativeLayout qrCodeContainer;
    public final android.widget.ImageView qrCodeImg;
    public final android.widget.TextView headerTv;
    public final android.widget.TextView tipTv;
    public final android.widget.LinearLayout tipTvContainer;
    public final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbar;
    public final android.widget.LinearLayout visitorInfoContainer;
    // variables
    private cn.ralmetia.lizeapp.ui.visitor.VisitorDetailViewModel mVisitor;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to visitor.followNum
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            cn.ralmetia.lizeapp.ui.visitor.VisitorDetailViewModel visitor = mVisitor;
            // Holds true when the value just checked is non-null. It is reused, first for visitor
            // and then for followNum.
            boolean visitorJavaLangObjectNull = false;
            android.databinding.ObservableField<java.lang.String> visitorFifthInfo = null;

            // If either visitor or its fifthInfo is null, the edit is dropped. Nothing is kept to
            // apply to a visitor set later.
            visitorJavaLangObjectNull = (visitor) != (null);
            if (visitorJavaLangObjectNull) {
                visitorFifthInfo = visitor.followNum;

                visitorJavaLangObjectNull = (visitorFifthInfo) != (null);
                if (visitorJavaLangObjectNull) {
                    // set notifies the followNum observable, which reaches onFieldChange as slot 2
                    // and sets 0x4. The next pass calls setText on mboundView8 with the text the
                    // view already holds, and the adapter skips that write.
                    visitorFifthInfo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows this to 0x400 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Order matters here. mapBindings runs before any field is assigned, and toolbar is assigned
     * and registered before invalidateAll, which calls toolbar.invalidateAll and would throw on a
     * null field. invalidateAll comes last so the first pass sees every field set.
     */
    public ActivityVisitorDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Nine observable slots, ids 0 to 8, matching the cases in onFieldChange. Ids 0 to 7 are
        // the view model fields and 8 is the toolbar.
        super(bindingComponent, root, 9);
        // 19 is the total number of binding indices, 0 through 18. It must stay in step with
        // IncludedLayouts(19) and every index used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Each cast relies on the view type at that index in the layout. A mismatch throws
        // ClassCastException here, during construction.
        this.authorityDevicesTv = (android.widget.TextView) bindings[14];
        this.contentContainerSl = (android.widget.ScrollView) bindings[11];
        this.deleteBt = (android.widget.Button) bindings[18];
        this.visitorStatusTv = (android.widget.TextView) bindings[2];
        // Clears the tag that mapBindings used to find this view. Only views with binding
        // expressions are cleared; id-only views keep their tags.
        this.visitorStatusTv.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[0];
        this.infoLayout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // qrCodeContainer and qrCodeImg are id-only views. No binding expression writes to them,
        // and their tags are left as they were.
        this.qrCodeContainer = (android.widget.RelativeLayout) bindings[12];
        this.qrCodeImg = (android.widget.ImageView) bindings[13];
        this.headerTv = (android.widget.TextView) bindings[3];
        this.headerTv.setTag(null);
        this.tipTv = (android.widget.TextView) bindings[16];
        this.tipTvContainer = (android.widget.LinearLayout) bindings[15];
        this.toolbar = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[10];
        // Registers the included toolbar binding as a child, so its pending bindings run together
        // with this one.
        setContainedBinding(this.toolbar);
        this.visitorInfoContainer = (android.widget.LinearLayout) bindings[17];
        // Stores this binding on the root view's tag, so the binding can later be looked up from
        // the root.
        setRootTag(root);
        // Schedules the first executeBindings with only 0x400 set. That pass reads every field,
        // registers all eight slots and attaches the text watcher.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR because 0x400 is in every mask in
                // executeBindings. A full refresh already covers all other bits.
                mDirtyFlags = 0x400L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        // requestRebind only schedules work. The views change in the later executeBindings pass,
        // not inside this call.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // The own-flag check is done under the lock. The toolbar check runs outside it, because
        // that binding guards its own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while either this binding or the toolbar still has work queued.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the generated id of the visitor variable. Any other id returns false so the caller
        // knows it was not consumed.
        if (13 == variableId) {
            setVisitor((cn.ralmetia.lizeapp.ui.visitor.VisitorDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set under the lock, so any pass that sees 0x200 also
     * reads this visitor. Null is accepted: the next pass unregisters all eight slots, sets null
     * text in every bound view and gives the toolbar a null model.
     */
    public void setVisitor(cn.ralmetia.lizeapp.ui.visitor.VisitorDetailViewModel Visitor) {
        this.mVisitor = Visitor;
        synchronized(this) {
            // Bit 0x200 marks a new visitor. Every field mask includes it, so all eight text
            // fields and the toolbar model are re-read from the new object.
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that the visitor property changed, then schedules a
        // rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Lifecycle owner changes are forwarded so the included toolbar observes the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observable slot to its dirty bit. Slot 0 is plate (0x1), 1 is phone (0x2), 2
        // is followNum (0x4), 3 is name (0x8), 4 is password (0x10), 5 is visitTime (0x20), 6 is
        // cause (0x40), 7 is qrCodeText (0x80) and 8 is the toolbar (0x100).
        switch (localFieldId) {
            case 0 :
                return onThirdInfoChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondInfoChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onFifthInfoChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFirstInfoChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onHeaderTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSixthInfoChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onFourthInfoChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onStatusTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onToolbarChanged((cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) object, fieldId);
        }
        // An id outside 0 to 8 is not a slot of this binding, so the change is reported as not
        // handled and no rebind follows.
        return false;
    }
    private boolean onThirdInfoChanged(android.databinding.ObservableField<java.lang.String> visitorThirdInfo, int fieldId) {
        // A whole-value change arrives as field id 0. Any other id is ignored and returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onThirdInfoChanged, for slot 1, which is visitor.phone shown in mboundView5,
     * and bit 0x2.
     */
    private boolean onSecondInfoChanged(android.databinding.ObservableField<java.lang.String> visitorSecondInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is visitor.followNum and bit 0x4. It is reached both from outside changes and from
     * the inverse listener after an edit in mboundView8.
     */
    private boolean onFifthInfoChanged(android.databinding.ObservableField<java.lang.String> visitorFifthInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is visitor.name and bit 0x8, shown in mboundView4.
     */
    private boolean onFirstInfoChanged(android.databinding.ObservableField<java.lang.String> visitorFirstInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is visitor.password and bit 0x10, shown in headerTv.
     */
    private boolean onHeaderTextChanged(android.databinding.ObservableField<java.lang.String> visitorHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is visitor.visitTime and bit 0x20, shown in mboundView9.
     */
    private boolean onSixthInfoChanged(android.databinding.ObservableField<java.lang.String> visitorSixthInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is visitor.cause and bit 0x40, shown in mboundView7.
     */
    private boolean onFourthInfoChanged(android.databinding.ObservableField<java.lang.String> visitorFourthInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is visitor.qrCodeText and bit 0x80, shown in visitorStatusTv.
     */
    private boolean onStatusTextChanged(android.databinding.ObservableField<java.lang.String> visitorStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x100 is in none of the masks in executeBindings. A toolbar change is
                    // handled only by executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x100L;
            }
            // Returning true makes the base class request a rebind. That pass runs the toolbar's
            // work through executeBindingsOn, even though no mask here matches 0x100.
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first collects the value of each dirty field into a local, then
     * calls setText under the same masks, so a view is touched only when its field, the visitor or
     * a full refresh is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take the flags and clear them under the lock. Changes that land while binding runs set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, outside the lock. A setVisitor that races this pass sets 0x200 again and so
        // causes another pass with the new object.
        cn.ralmetia.lizeapp.ui.visitor.VisitorDetailViewModel visitor = mVisitor;
        // Locals stay null when their block is skipped. That never reaches a view, because each
        // setText below is guarded by the same mask as the block that fills its value.
        com.ralmetia.commmodule.utils.ToolbarConfig componentModel = null;
        java.lang.String visitorThirdInfoGet = null;
        java.lang.String visitorSecondInfoGet = null;
        java.lang.String visitorFifthInfoGet = null;
        java.lang.String visitorFirstInfoGet = null;
        java.lang.String visitorHeaderTextGet = null;
        java.lang.String visitorSixthInfoGet = null;
        java.lang.String visitorFourthInfoGet = null;
        java.lang.String visitorStatusTextGet = null;

        // 0x6ff is 0x400, 0x200 and the eight field bits 0xff. It leaves out 0x100, so a
        // toolbar-only change skips all reads below.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // Each field block runs on its own bit, a new visitor (0x200) or a full refresh
            // (0x400). For example, 0x601 is 0x400 | 0x200 | 0x1.
            if ((dirtyFlags & 0x601L) != 0) {
                android.databinding.ObservableField<java.lang.String> visitorThirdInfo = null;
                if (visitor != null) {
                    // plate feeds slot 0 and ends up in mboundView6.
                    visitorThirdInfo = visitor.plate;
                }
                // Called before get() so the listener moves to the current observable. When
                // visitor is null, null is passed and the old registration is dropped.
                updateRegistration(0, visitorThirdInfo);
                if (visitorThirdInfo != null) {
                    visitorThirdInfoGet = visitorThirdInfo.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                android.databinding.ObservableField<java.lang.String> visitorSecondInfo = null;
                if (visitor != null) {
                    visitorSecondInfo = visitor.phone;
                }
                updateRegistration(1, visitorSecondInfo);
                if (visitorSecondInfo != null) {
                    visitorSecondInfoGet = visitorSecondInfo.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                android.databinding.ObservableField<java.lang.String> visitorFifthInfo = null;
                if (visitor != null) {
                    visitorFifthInfo = visitor.followNum;
                }
                updateRegistration(2, visitorFifthInfo);
                if (visitorFifthInfo != null) {
                    visitorFifthInfoGet = visitorFifthInfo.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                android.databinding.ObservableField<java.lang.String> visitorFirstInfo = null;
                if (visitor != null) {
                    visitorFirstInfo = visitor.name;
                }
                updateRegistration(3, visitorFirstInfo);
                if (visitorFirstInfo != null) {
                    visitorFirstInfoGet = visitorFirstInfo.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                android.databinding.ObservableField<java.lang.String> visitorHeaderText = null;
                if (visitor != null) {
                    visitorHeaderText = visitor.password;
                }
                updateRegistration(4, visitorHeaderText);
                if (visitorHeaderText != null) {
                    visitorHeaderTextGet = visitorHeaderText.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                android.databinding.ObservableField<java.lang.String> visitorSixthInfo = null;
                if (visitor != null) {
                    visitorSixthInfo = visitor.visitTime;
                }
                updateRegistration(5, visitorSixthInfo);
                if (visitorSixthInfo != null) {
                    visitorSixthInfoGet = visitorSixthInfo.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                android.databinding.ObservableField<java.lang.String> visitorFourthInfo = null;
                if (visitor != null) {
                    visitorFourthInfo = visitor.cause;
                }
                updateRegistration(6, visitorFourthInfo);
                if (visitorFourthInfo != null) {
                    visitorFourthInfoGet = visitorFourthInfo.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                android.databinding.ObservableField<java.lang.String> visitorStatusText = null;
                if (visitor != null) {
                    visitorStatusText = visitor.qrCodeText;
                }
                updateRegistration(7, visitorStatusText);
                if (visitorStatusText != null) {
                    visitorStatusTextGet = visitorStatusText.get();
                }
            }
            // The toolbar model is re-read only on a new visitor or a full refresh. If visitor is
            // null it stays null and is passed to the toolbar as null.
            if ((dirtyFlags & 0x600L) != 0) {
                if (visitor != null) {
                    componentModel = visitor.model;
                }
            }
        }

        // Example: after followNum alone changes, dirtyFlags is 0x4. Of the writes below, only
        // mboundView8's setText runs, and the watcher block is skipped because it needs 0x400.
        if ((dirtyFlags & 0x680L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitorStatusTv, visitorStatusTextGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, visitorFirstInfoGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, visitorSecondInfoGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, visitorThirdInfoGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, visitorFourthInfoGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, visitorFifthInfoGet);
        }
        // The text watcher is attached only on a full refresh. After that, the same inverse
        // listener stays on mboundView8 across later passes.
        if ((dirtyFlags & 0x400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, visitorSixthInfoGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerTv, visitorHeaderTextGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // This runs before executeBindingsOn below, so the toolbar's own pass in this same
            // call already sees the new model.
            this.toolbar.setViewModel(componentModel);
        }
        // Runs the toolbar's pending bindings every pass, including those caused only by its own
        // changes.
        executeBindingsOn(toolbar);
    }
}

/*
 * Connects HomeViewModel to the home layout through one shared dirtyFlags word guarded by
 * synchronized(this). The constructor maps the 19 slots, builds eight click callbacks and calls
 * invalidateAll. After that, setViewModel and the field changes reported through onFieldChange
 * only set bits and request a rebind. executeBindings then clears the bits and rereads
 * connectStatus and connected where their masks match, registering those fields again. It writes
 * textView and the progress bar, hands the view model to the toolbar binding and runs the
 * toolbar's pass. Clicks come back through _internalCallbackOnClick, which picks a view model
 * method by source id.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.main.HomeViewModel;
import cn.ralmetia.lizeapp.widgets.MyImgScroll;
import cn.ralmetia.lizeapp.widgets.ad.MarqueeView;
import cn.ralmetia.lizeapp.widgets.lock.CardViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the main fragment: eight clickable views routed to HomeViewModel, a title text, a progress
 * bar driven by an ObservableBoolean, and an included toolbar given the same view model.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class FragmentHomeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    // Built once in the static block and shared by every instance; mapBindings reads it to place
    // the include's binding in its slot.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    // Maps view ids to slots for views that carry no binding tag and are looked up by id instead.
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots: 0 rootLayout, 1 layoutTwo, 2 frameLayout (hosts the include), 3 layoutFive, 4
        // textView, 5 progressBar, 6 to 9 textTwo to textFive, 10 layoutThree, 11 layoutFour, 12
        // textOne, 13 the included toolbar, 14 to 18 views found only by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // The three arrays are parallel, with one entry per include: its layout tag, the slot its
        // binding goes to, and its layout resource.
        includedLayouts.setIncludes(2, new String[] {"home_toolbar"}, new int[] {13}, new int[] {R.layout.home_toolbar});
        viewIds = new SparseIntArray();
        // Views reached this way keep their tags, so marqueeView, refreshLayout, imageScroll,
        // imageView and viewPager are not cleared in the constructor.
        viewIds.put(R.id.refresh_layout, 14);
        viewIds.put(R.id.mvvp, 15);
        viewIds.put(R.id.video_call_img, 16);
        viewIds.put(R.id.marquee, 17);
        viewIds.put(R.id.viewpager, 18);
    }

    // Never written by executeBindings; callers drive it directly through this public field.
    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final cn.ralmetia.lizeapp.widgets.MyImgScroll imageScroll;

    @Nullable
    public final android.widget.ImageView imageView;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @NonNull
    private final android.widget.LinearLayout layoutTwo;

    // Source id 2, attached to textTwo; a click calls openBluetoothDoors.
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;

    @NonNull
    private final android.widget.LinearLayout layoutThree;

    // Source id 3, attached to textThree; a click calls openVisitorRegister.
    @Nullable
    private final android.view.View.OnClickListener clickListenerThree;

    @NonNull
    private final android.widget.LinearLayout layoutFour;

    // Source id 4, attached to textFour; a click calls openQRCodeScan.
    @Nullable
    private final android.view.View.OnClickListener clickListenerFour;

    @NonNull
    private final android.widget.TextView textOne;

    @Nullable
    private final android.view.View.OnClickListener clickListenerEight;

    @NonNull
    private final android.widget.FrameLayout frameLayout;

    // Child binding for the include in slot 13. It is assigned before the constructor's
    // invalidateAll call, which dereferences it, and later invalidates, pending checks, lifecycle
    // owners and passes are all forwarded to it.
    @Nullable
    private final cn.ralmetia.lizeapp.databinding.HomeToolbarBinding toolbarBinding;

    @NonNull
    private final android.widget.LinearLayout layoutFive;

    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;

    @NonNull
    private final android.widget.TextView textTwo;

    // Source id 6, attached to layoutThree; a click calls openKeyConfig.
    @Nullable
    private final android.view.View.OnClickListener clickListenerSix;

    @NonNull
    private final android.widget.TextView textThree;

    // Source id 7, attached to layoutFour; a click calls openVisitorRecords.
    @Nullable
    private final android.view.View.OnClickListener clickListenerSeven;

    @NonNull
    private final android.widget.TextView textFour;

    @NonNull
    private final android.widget.TextView textFive;

    // Source id 5, attached to textFive; a click calls callDoorPhone.
    @Nullable
    private final android.view.View.OnClickListener clickListenerFive;

    // Its visibility follows viewModel.connected and is rewritten when bit 0x2, 0x4 or 0x8 is set.
    @Nullable
    public final android.widget.ProgressBar progressBar;

    // Shows viewModel.connectStatus and is rewritten when bit 0x1, 0x4 or 0x8 is set.
    @Nullable
    public final android.widget.TextView textView;

    @Nullable
    public final cn.ralmetia.lizeapp.widgets.lock.CardViewPager viewPager;

    // Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8. It is read
    // and written only inside synchronized(this).
    private long dirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two observed local fields: 0 is viewModel.connectStatus and 1 is viewModel.connected.
        super(bindingComponent, root, 2);

        // Fills a 19-entry array indexed by slot. Each cast below must match the view type at that
        // index, or construction fails with a ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIds);

        this.marqueeView = (MarqueeView) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout's binding tag now that the view is held in a field.
        this.rootLayout.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[1];
        this.layoutTwo.setTag(null);
        this.layoutThree = (LinearLayout) bindings[10];
        this.layoutThree.setTag(null);
        this.layoutFour = (LinearLayout) bindings[11];
        this.layoutFour.setTag(null);
        this.textOne = (TextView) bindings[12];
        this.textOne.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.toolbarBinding = (HomeToolbarBinding) bindings[13];
        // Makes the toolbar a child of this binding, so its rebind requests are routed through
        // this one.
        this.setContainedBinding(this.toolbarBinding);
        this.layoutFive = (LinearLayout) bindings[3];
        this.layoutFive.setTag(null);
        this.textTwo = (TextView) bindings[6];
        this.textTwo.setTag(null);
        this.textThree = (TextView) bindings[7];
        this.textThree.setTag(null);
        this.textFour = (TextView) bindings[8];
        this.textFour.setTag(null);
        this.textFive = (TextView) bindings[9];
        this.textFive.setTag(null);
        this.imageScroll = (MyImgScroll) bindings[15];
        this.refreshLayout = (SmartRefreshLayout) bindings[14];
        this.imageView = (ImageView) bindings[16];
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.textView = (TextView) bindings[4];
        this.textView.setTag(null);
        this.viewPager = (CardViewPager) bindings[18];
        // Ties this binding to the root view so it can be retrieved from that view later.
        this.setRootTag(root);
        // Listener field names do not follow the views they end up on. What counts is the source
        // id, which must match a case in _internalCallbackOnClick. For example, id 1 is set on
        // layoutFive and calls openVideo, and id 8 is set on textOne.
        this.clickListenerTwo = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.clickListenerThree = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.clickListenerFour = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.clickListenerEight = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.clickListenerOne = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.clickListenerSix = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.clickListenerSeven = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.clickListenerFive = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Narrows the flags to 0x8 and requests the first pass, which reads both fields and
        // attaches the listeners built just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits: 0x1 title changed, 0x2 visible changed, 0x4 viewModel set, 0x8 full
            // rebind.
            dirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it has to be marked dirty separately.
        this.toolbarBinding.invalidateAll();
        // Only schedules executeBindings; no view is written here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // 13 is the viewModel variable id, and any other id leaves this binding unchanged and returns
    // false. An object of another type passed under id 13 fails the cast with a
    // ClassCastException.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Written outside the lock by setViewModel, then read once per pass and once per click.
    @Nullable
    private HomeViewModel viewModel;

    // Sets 0x4 rather than 0x8, so the next pass rereads both fields and updates the toolbar but
    // leaves the click listeners in place. Passing null is allowed and drops both field
    // registrations.
    public void setViewModel(@Nullable final HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 13 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // Only forwards the owner to the toolbar; nothing in this binding uses it.
    public void setLifecycleOwner(@Nullable final android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    // A true result tells the base class that the change matters and a rebind should be scheduled.
    // An unknown slot returns false.
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // These ids must match the updateRegistration calls in executeBindings: 0 for title, 1 for
        // visible.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    // Id 0 is the whole-object change that ObservableField.set reports. Other ids return false and
    // leave the flags alone.
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Follows the same rule as onTitleChanged, but for the connected field and bit 0x2.
    private boolean onVisibleChanged(ObservableBoolean visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Example: connected.set(true) stores only 0x2. This pass then skips the title block,
    // registers the field again and shows the progress bar, while textView, the toolbar's view
    // model and the listeners stay untouched. The toolbar's own pass still runs at the end.
    @Override
    protected void executeBindings() {
        // Because the copy and the reset happen under the same lock, a change that lands mid-pass
        // sets fresh bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Reading the field once keeps the whole pass on a single view model, even if setViewModel
        // runs meanwhile.
        final HomeViewModel viewModel = this.viewModel;
        java.lang.String textOneGetTitle = null;
        android.databinding.ObservableBoolean visible = null;
        android.databinding.ObservableField<java.lang.String> title = null;
        // 0 equals View.VISIBLE, but the value is applied only under mask 0xe, where it is always
        // recomputed first.
        int progressVisibility = 0;

        // 0xf is any of the four bits; title and visibility are then checked separately.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is title (0x1), viewModel (0x4) or full rebind (0x8). A title change alone
                // (0x1) skips the visibility block, since 0x1 & 0xe == 0.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.connectStatus
                        title = viewModel.connectStatus;
                    }
                    // Registration follows the current field, so after a view model swap the old
                    // title field no longer triggers updates. A null title is registered as null.
                    updateRegistration(0, title);

                    if (title != null) {
                        // read viewModel.connectStatus.get()
                        textOneGetTitle = title.get();
                    }
                }

                // 0xe is visible (0x2), viewModel (0x4) or full rebind (0x8).
                if ((dirtyFlags & 0xeL) != 0) {
                    boolean visibleGet = false;
                    if (viewModel != null) {
                        // read viewModel.connected
                        visible = viewModel.connected;
                    }
                    // Slot 1 must match case 1 in onFieldChange. Registering null drops the
                    // listener from any previous connected field.
                    updateRegistration(1, visible);

                    // visibleGet stays false when the view model or the field is null, which hides
                    // the progress bar with GONE, not INVISIBLE.
                    if (visible != null) {
                        // read viewModel.connected.get()
                        visibleGet = visible.get();
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (visibleGet) {
                            dirtyFlags |= 0x10L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                    // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                    progressVisibility = ((visibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Click listeners are attached only on a full rebind. They look up this.viewModel at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutThree.setOnClickListener(this.clickListenerSix);
            this.layoutFour.setOnClickListener(this.clickListenerSeven);
            this.textOne.setOnClickListener(this.clickListenerEight);
            this.layoutFive.setOnClickListener(this.clickListenerOne);
            this.textTwo.setOnClickListener(this.clickListenerTwo);
            this.textThree.setOnClickListener(this.clickListenerThree);
            this.textFour.setOnClickListener(this.clickListenerFour);
            this.textFive.setOnClickListener(this.clickListenerFive);
        }
        // 0xc means the toolbar's view model changes only with the view model or a full rebind,
        // not on title or visible changes.
        if ((dirtyFlags & 0xcL) != 0) {
                // Null is passed on as well, so the toolbar loses its view model together with
                // this binding.
                this.toolbarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // textView (slot 4) shows the title. textOneGetTitle is null when the view model or
            // the title field is null.
            TextViewBindingAdapter.setText(this.textView, textOneGetTitle);
        }
        // Runs the toolbar's pending bindings after its view model was set above.
        executeBindingsOn(this.toolbarBinding);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies this.viewModel to a local and does nothing when it is null.
        switch(sourceId) {
            // Ids are matched exactly, and an id with no case leaves the switch without doing
            // anything.
            case 2: {
                final cn.ralmetia.lizeapp.ui.main.HomeViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.openBluetoothDoors();
                }
                break;
            }
            case 6: {
                final cn.ralmetia.lizeapp.ui.main.HomeViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.openKeyConfig();
                }
                break;
            }
            case 3: {
                final cn.ralmetia.lizeapp.ui.main.HomeViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.openVisitorRegister();
                }
                break;
            }
            case 4: {
                final cn.ralmetia.lizeapp.ui.main.HomeViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.openQRCodeScan();
                }
                break;
            }
            case 7: {
                final cn.ralmetia.lizeapp.ui.main.HomeViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.openVisitorRecords();
                }
                break;
            }
            case 8: {
                final cn.ralmetia.lizeapp.ui.main.HomeViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.openDoorRecords();
                }
                break;
            }
            case 5: {
                final cn.ralmetia.lizeapp.ui.main.HomeViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.callDoorPhone();
                }
                break;
            }
            // Adding a click target needs four things: a new id, a listener field built in the
            // constructor, a setOnClickListener call under the 0x8 block, and a case here.
            case 1: {
                final cn.ralmetia.lizeapp.ui.main.HomeViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.openVideo();
                }
                break;
            }
        }
    }
}

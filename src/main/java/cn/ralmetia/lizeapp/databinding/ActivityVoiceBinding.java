/*
 * Keeps a voice settings screen in step with a VoicePresenter. The constructor takes the root
 * LinearLayout, the RecyclerView, the add TextView and the included toolbar binding from the
 * inflated layout. setViewModel, list-change callbacks and invalidateAll set bits in dirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits and applies
 * only the matching parts. The presenter's voices list is observed through slot 0, its model goes
 * to the toolbar binding, and clicks on the add button call saveVoice.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;

import cn.ralmetia.lizeapp.ui.setting.voice.VoicePresenter;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.bean.Voice;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a VoicePresenter to a RecyclerView of Voice items, an add button and the included toolbar.
 */
public class ActivityVoiceBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Passed to mapBindings as null, so the constructor reads only the four indexed entries.
     */
    private static final SparseIntArray viewIdMap = null;

    static {
        // Four slots: 0 the root, 1 voiceList, 2 addButton, 3 the included toolbar binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under root index 0, and its binding lands at bindings[3], which the
        // constructor casts to ToolbarOneTitleBinding.
        includedLayouts.setIncludes(0,
                new String[]{"toolbar_one_title"},
                new int[]{3},
                new int[]{R.layout.toolbar_one_title});
    }

    private final ToolbarOneTitleBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final RecyclerView voiceList;
    private final TextView addButton;
    private final View.OnClickListener clickListener;
    private VoicePresenter viewModel;

    // 0x1 voices list, 0x2 viewModel, 0x4 initial bind
    private long dirtyFlags = -1L;

    public ActivityVoiceBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, for viewModel.voices.
        super(bindingComponent, root, 1);
        // The count 4 must match the IncludedLayouts size, or the indices read below would not
        // line up.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.toolbarBinding = ((ToolbarOneTitleBinding) bindings[3]);
        // The toolbar is also invalidated, checked and executed from this class's own methods
        // below.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.voiceList = ((RecyclerView) bindings[1]);
        this.voiceList.setTag(null);
        this.addButton = ((TextView) bindings[2]);
        this.addButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Called last, because invalidateAll touches toolbarBinding, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing loses nothing, since every mask tested in
                // executeBindings includes 0x4.
                dirtyFlags = 0x4L;
        }
        // Marks the toolbar dirty too, so its next pass reapplies everything.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending state counts as this binding's, even when dirtyFlags is zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted. Any other id returns false and leaves the presenter
        // unchanged.
        if (13 == variableId) {
            setViewModel((VoicePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x2 falls in both the 0x7 and 0x6 masks. A new presenter therefore re-registers voices,
     * re-sets the adapter and pushes its toolbar config.
     */
    public void setViewModel(VoicePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the toolbar binding receives the owner. This method does not call super.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with the presenter's voices list, so this cast
                // holds.
                return onVoicesChanged((ObservableList<Voice>) object, fieldId);
        }
        return false;
    }

    /**
     * Any change to the list is reported with fieldId 0. Adds and removes therefore also set 0x1
     * and re-run setAdapter.
     */
    private boolean onVoicesChanged(ObservableList<Voice> Voices, int fieldId) {
        // Only fieldId 0 sets 0x1. Any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change made during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field names
        android.databinding.ObservableList<com.ralmetia.commmodule.bean.Voice> voices = null;
        // localize variables for thread safety
        // viewModel
        VoicePresenter viewModel = this.viewModel;
        // viewModel.itemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ralmetia.commmodule.bean.Voice> viewModelItemBinding = null;
        // viewModel.model
        ToolbarConfig viewModelModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.voices
        android.databinding.ObservableList<com.ralmetia.commmodule.bean.Voice> viewModelVoices = null;


        // The presenter's fields are read on every pass, whatever the flags. Only the masks below
        // decide what is applied.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelItemBinding = viewModel.itemBinding;
            viewModelVoices = viewModel.voices;
            // itemBinding and model are read but not observed. Replacing them on the same
            // presenter shows only when a later pass is flagged for another reason.
            viewModelModel = viewModel.model;
        }

        // Worked example: setViewModel gives 0x2, so 0x2&0x7 and 0x2&0x6 are non-zero but 0x2&0x4
        // is zero. The list and toolbar are redone, but the layout manager is not. A list edit
        // gives 0x1, which passes 0x7 but not 0x6, so the toolbar is left alone.
        if ((dirtyFlags & 0x7L) != 0) {
                voices = viewModelVoices;
                // Moves slot 0 to the current list, dropping the old one. With a null presenter,
                // null is passed here.
                updateRegistration(0, viewModelVoices);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null presenter sends a null config to the toolbar.
            this.toolbarBinding.setViewModel(viewModelModel);
        }
        // Layout manager, line decoration and the click listener are set once, on the initial
        // bind.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.bindLayoutManager(this.voiceList, 0);
            BindingAdapters.bindLineDecoration(this.voiceList, 0);
            this.addButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs after the layout manager and decoration, on the first pass. With a null
            // presenter, both the item binding and the items are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.voiceList, viewModelItemBinding, voices, null, null, null);
        }
        // Runs after setViewModel on the toolbar, so the toolbar's pass applies the config just
        // set.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Only one listener exists (source 1), so sourceId is not checked. A second clickable view
     * would need a switch here. Clicks are ignored while viewModel is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        VoicePresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The add button's only effect. Nothing in this binding updates the list itself;
            // changes show up through the observed voices list.
            viewModel.saveVoice();
        }
    }
}

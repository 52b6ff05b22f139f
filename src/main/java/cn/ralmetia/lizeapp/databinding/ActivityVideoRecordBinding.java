/*
 * Feeds a VideoCallController's list of KeyDetail items into a RecyclerView through the binding
 * collection adapter library, and passes the controller's toolbar config to the included toolbar.
 * The keyDetails list is observed in slot 0, so any change to it schedules a pass that hands the
 * list and itemBinding to BindingRecyclerViewAdapters.setAdapter. A new controller or a full
 * rebind also rereads the toolbar config, and only a full rebind sets the layout manager.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.video.VideoCallController;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds a VideoCallController's items and itemBinding to a RecyclerView, plus the included
 * toolbar. Bits: 0x1 items list, 0x2 view model replaced, 0x4 full rebind.
 */
public class ActivityVideoRecordBinding extends ViewDataBinding {

	/**
	 * Child binding from the include at slot 2. Its config is set here, and its pending work runs
	 * at the end of each pass.
	 */
	private final ToolbarOneTitleBinding toolbarBinding;

	private VideoCallController viewModel;

	/**
	 * Every bit stays set until the constructor's invalidateAll replaces them with 0x4.
	 */
	private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final RecyclerView recyclerView;

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	static 
	{
		includedLayouts = new ViewDataBinding.IncludedLayouts(3);
		includedLayouts.setIncludes(0,
				new String[] {"toolbar_one_title"},
				new int[] {2},
				new int[] {R.layout.toolbar_one_title});
		viewsWithIds = null;
	}

	public ActivityVideoRecordBinding(DataBindingComponent bindingComponent, View root) 
	{
		// One observable slot, used for viewModel.items.
		super(bindingComponent, root, 1);
		// Three entries: the root at 0, the RecyclerView at 1 and the toolbar include at 2.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
		toolbarBinding = (ToolbarOneTitleBinding) bindings[2];
		setContainedBinding(toolbarBinding);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.recyclerView = (RecyclerView) bindings[1];
		this.recyclerView.setTag(null);
		setRootTag(root);
		// Runs after every field is assigned, because the first pass uses both the RecyclerView
		// and the toolbar.
		invalidateAll();
	}
	@Override
	public void invalidateAll() 
	{
		synchronized(this) {
				dirtyFlags = 0x4L;
		}
			// The toolbar keeps its own flags, so it is invalidated separately.
			toolbarBinding.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() 
	{
		synchronized(this) 
		{
			if (dirtyFlags != 0) 
			{
				return true;
			}
		}
		if (toolbarBinding.hasPendingBindings()) 
		{
			return true;
		}
			return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  
	{
		boolean variableSet = true;
		// Only id 13 sets the controller. Any other id returns false.
		if (13 == variableId) 
		{
			setViewModel((VideoCallController) variable);
		}
		else
		{
			variableSet = false;
		}
				return variableSet;
	}

	public void setViewModel(VideoCallController ViewModel) 
	{
		// The field is written before bit 0x2 is set, so the next pass reads the new controller
		// and registers on its list.
		this.viewModel = ViewModel;
			synchronized(this) 
			{
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(13);
			super.requestRebind();
	}

	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) 
	{
			switch(localFieldId) 
			{
				case 0 :
					return onItemsChanged((ObservableList<KeyDetail>) object, fieldId);
			}
			return false;
	}
	/**
	 * Any change to the observed list arrives here with fieldId 0. Each one marks 0x1 and reruns
	 * the adapter setter.
	 */
	private boolean onItemsChanged(ObservableList<KeyDetail> items, int fieldId) 
	{
			switch (fieldId)  
			{
				case 0: 
					{
						synchronized(this) 
						{
							dirtyFlags |= 0x1L;
						}
						return true;
					}
			}
			return false;
	}


	@Override
	protected void executeBindings() 
	{
		long dirtyFlags = 0;
		synchronized(this) 
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		VideoCallController viewModel = this.viewModel;
		ObservableList<KeyDetail> viewModelItems = null;
		ToolbarConfig viewModelModel = null;
		ItemBinding<KeyDetail> viewModelItemBinding = null;

		if ((dirtyFlags & 0x7L) != 0) 
		{
						// itemBinding is not observed. It is picked up only when one of the three
						// bits triggers a pass.
						if (viewModel != null) 
						{
							// read viewModel.keyDetails
							viewModelItems = viewModel.keyDetails;
							// read viewModel.itemBinding
							viewModelItemBinding = viewModel.itemBinding;
						}
						// Registers on the current list. A null view model leaves the slot
						// unobserved and passes null items and itemBinding to setAdapter.
						updateRegistration(0, viewModelItems);
				if ((dirtyFlags & 0x6L) != 0) 
				{
					if(viewModel != null)
					{
						// read viewModel.model
						viewModelModel = viewModel.model;
					}
				}
		}
		if ((dirtyFlags & 0x6L) != 0) 
		{
				// Applied before executeBindingsOn at the end, so the toolbar binds the new config
				// within this same pass.
				toolbarBinding.setViewModel(viewModelModel);
		}
		if ((dirtyFlags & 0x4L) != 0) 
		{
					// The layout manager is set only on a full rebind, ahead of the adapter in
					// that same pass.
					BindingAdapters.bindLayoutManager(recyclerView, 4);
		}
		if ((dirtyFlags & 0x7L) != 0) 
		{
				// Runs on any of the three bits. A list change alone hands the same list and
				// itemBinding to the adapter setter again.
				BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
		}
		// Runs the toolbar's own pending work on every pass, including passes where only the list
		// changed.
		executeBindingsOn(toolbarBinding);
	}
}

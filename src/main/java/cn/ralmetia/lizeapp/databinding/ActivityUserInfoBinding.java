/*
 * Shows a UserInfoPresenter's userInfo on a profile screen: an avatar image, name, gender, phone,
 * birth, area, address, start and end dates, plus the included toolbar. Only the userInfo field is
 * observed, in slot 0. A change to it, a new view model or a full rebind makes executeBindings
 * recompute every shown value from the current UserInfo and push them all at once. Dates go
 * through DateUtils.formatDate, the address joins the house address and house number, and gender
 * comes from comparing getSex() as text with "1". Clicks on the avatar call chooseAvatar on the
 * presenter.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.userinfo.UserInfoPresenter;
import cn.ralmetia.lizeapp.utils.BindingAdapters;
import cn.ralmetia.lizeapp.widgets.glide.GlideImageView;

import com.ralmetia.commmodule.entity.UserInfo;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a UserInfoPresenter's userInfo to an avatar, eight text views and an included toolbar.
 * Bits: 0x1 userInfo field, 0x2 view model replaced, 0x4 full rebind. Higher bits are only ever
 * set on the local copy in executeBindings.
 */
public class ActivityUserInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Public, unlike the other views. It gets its head image through BindingAdapters.loadHeadImage
     * and receives the click listener on full rebinds.
     */
    public final GlideImageView avatarImage;
	private final ToolbarOneTitleBinding toolbarBinding;

	private UserInfoPresenter viewModel;

	/**
	 * Starts with every bit set so hasPendingBindings reports work before the constructor's
	 * invalidateAll narrows it to 0x4.
	 */
	private long dirtyFlags = -1L;

    private final LinearLayout rowOneLayout;
    /**
     * Slot 1. It is mapped only so its tag can be cleared, and no value is bound to it.
     */
    private final LinearLayout rowTwoLayout;
    private final TextView endDateView;
    private final TextView nameView;
    private final TextView genderView;
    private final TextView phoneView;
    private final TextView birthView;
    private final TextView areaView;
    private final TextView addressView;
    private final TextView startDateView;

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	static 
	{
		// Twelve bound entries: layouts at 0 and 1, the avatar at 2, text views at 3 to 10, and
		// the toolbar include at 11.
		includedLayouts = new ViewDataBinding.IncludedLayouts(12);
		includedLayouts.setIncludes(0,
				new String[] {"toolbar_one_title"},
				new int[] {11},
				new int[] {R.layout.toolbar_one_title});
		viewsWithIds = null;
	}

	public ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root) 
	{
		// One observable slot, used for viewModel.userInfo.
		super(bindingComponent, root, 1);
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds);
		this.avatarImage = (GlideImageView) bindings[2];
		this.avatarImage.setTag(null);
		// Slot 11 matches the include index given in setIncludes. The child binding runs inside
		// this screen's passes.
		toolbarBinding = (ToolbarOneTitleBinding) bindings[11];
		setContainedBinding(toolbarBinding);
		this.rowOneLayout = (LinearLayout) bindings[0];
		this.rowOneLayout.setTag(null);
		this.rowTwoLayout = (LinearLayout) bindings[1];
		this.rowTwoLayout.setTag(null);
		this.endDateView = (TextView) bindings[10];
		this.endDateView.setTag(null);
		this.nameView = (TextView) bindings[3];
		this.nameView.setTag(null);
		this.genderView = (TextView) bindings[4];
		this.genderView.setTag(null);
		this.phoneView = (TextView) bindings[5];
		this.phoneView.setTag(null);
		this.birthView = (TextView) bindings[6];
		this.birthView.setTag(null);
		this.areaView = (TextView) bindings[7];
		this.areaView.setTag(null);
		this.addressView = (TextView) bindings[8];
		this.addressView.setTag(null);
		this.startDateView = (TextView) bindings[9];
		this.startDateView.setTag(null);
		setRootTag(root);
		// Source id 1. It is attached only to avatarImage.
		this.clickListener = new OnClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public void invalidateAll() 
	{
		synchronized(this) {
				// 0x4 lies inside both masks 0x7 and 0x6. A full rebind therefore refreshes every
				// view, the toolbar config and the avatar listener.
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
		// Variable id 13 is the same id that setViewModel passes to notifyPropertyChanged.
		if (13 == variableId) 
		{
			setViewModel((UserInfoPresenter) variable);
		}
		else
		{
			variableSet = false;
		}
				return variableSet;
	}

	public void setViewModel(UserInfoPresenter ViewModel) 
	{
		this.viewModel = ViewModel;
			synchronized(this) 
			{
				// Also inside 0x7 and 0x6, so a new view model rereads both userInfo and the
				// toolbar config.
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
					// Slot 0 is registered with viewModel.userInfo in executeBindings.
					return onUserInfoChanged((ObservableField<UserInfo>) object, fieldId);
			}
			return false;
	}
	private boolean onUserInfoChanged(ObservableField<UserInfo> userInfo, int fieldId) 
	{
			switch (fieldId)  
			{
				case 0: 
					{
						synchronized(this) 
						{
							// ObservableField.set notifies with fieldId 0, so replacing the
							// UserInfo lands here.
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
			// Copy-and-clear under the lock keeps changes made during this pass for the next one.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		UserInfoPresenter viewModel = this.viewModel;
		// Worked example: a userInfo change gives 0x1, and 0x1 & 0x7 = 0x1, so the whole block
		// below runs. The toolbar config is skipped because 0x1 & 0x6 is 0.
		long userInfoDirty = dirtyFlags & 0x7L;
		String viewModelUserInfoAreaTreeName = null;
		String viewModelUserInfoUserAllName = null;
		String viewModelUserInfoGenderString = null;
		ToolbarConfig viewModelModel = null;
		String viewModelUserInfoUserAllHeadImage = null;
		String viewModelUserInfoUserAllPhone = null;
		String viewModelUserInfoStartDateFormatted = null;
		Object viewModelUserInfoUserAllBrith = null;
		String viewModelUserInfoHouseNoViewModelUserInfoHouseAddr = null;
		String viewModelUserInfoEndDate2 = null;
		boolean androidTextIsEmptyViewModelUserInfoAreaTreeName = false;
		boolean androidTextIsEmptyViewModelUserInfoEndDate2 = false;

		// A userInfo change, a new view model or a full rebind all take this path. With no view
		// model or a null userInfo, every value stays null.
		if (userInfoDirty != 0) 
		{
				ObservableField<UserInfo> viewModelUserInfo = null;
				if (viewModel != null) 
				{
					// read viewModel.userInfo
					viewModelUserInfo = viewModel.userInfo;
				}
				// Registering again on every pass follows the presenter's current field. A null
				// field leaves slot 0 unobserved.
				updateRegistration(0, viewModelUserInfo);

				UserInfo viewModelUserInfoGet = null;
				if (viewModelUserInfo != null) 
				{
					// read viewModel.userInfo.get()
					viewModelUserInfoGet = viewModelUserInfo.get();
				}

				String viewModelUserInfoStartDate = null;
				UserInfo.AreaTreeBean viewModelUserInfoAreaTree = null;
				UserInfo.UserAllBean viewModelUserInfoUserAll = null;
				String viewModelUserInfoHouseAddr = null;
				String viewModelUserInfoHouseNo = null;
				// With no UserInfo these all stay null, so every value below is computed from
				// nulls.
				if (viewModelUserInfoGet != null) 
				{
					viewModelUserInfoEndDate2 = viewModelUserInfoGet.getEnd_date();
					viewModelUserInfoAreaTree = viewModelUserInfoGet.getArea_tree();
					viewModelUserInfoUserAll = viewModelUserInfoGet.getUser_all();
					viewModelUserInfoStartDate = viewModelUserInfoGet.getStart_date();
					viewModelUserInfoHouseAddr = viewModelUserInfoGet.getHouse_addr();
					viewModelUserInfoHouseNo = viewModelUserInfoGet.getHouse_no();
				}
				// Treated as missing until a name is actually read. A null area tree and a null
				// name both end up as empty text.
				androidTextIsEmptyViewModelUserInfoAreaTreeName = true;
				// Only null counts as missing here. A null end date is replaced by "" before
				// formatting.
				androidTextIsEmptyViewModelUserInfoEndDate2 = viewModelUserInfoEndDate2 == null;
				viewModelUserInfoStartDateFormatted = DateUtils.formatDate(viewModelUserInfoStartDate);
				// The address text is the house address followed directly by the house number,
				// with no separator.
				viewModelUserInfoHouseNoViewModelUserInfoHouseAddr = viewModelUserInfoHouseAddr + viewModelUserInfoHouseNo;
				if (userInfoDirty != 0) 
				{
					if (androidTextIsEmptyViewModelUserInfoEndDate2)
					{
							dirtyFlags |= 0x10L;
					}
					else
					{
							dirtyFlags |= 0x8L;
					}
				}

				if (viewModelUserInfoAreaTree != null) 
				{
					// The area name is read only when the area tree exists. The empty flag then
					// turns false only if that name is non-null.
					viewModelUserInfoAreaTreeName = viewModelUserInfoAreaTree.getName();
				}

				int viewModelUserInfoUserAllGender = 0;
				if (viewModelUserInfoUserAll != null) 
				{
					viewModelUserInfoUserAllName = viewModelUserInfoUserAll.getName();
					viewModelUserInfoUserAllHeadImage = viewModelUserInfoUserAll.getHead_image();
					viewModelUserInfoUserAllGender = viewModelUserInfoUserAll.getSex();
					viewModelUserInfoUserAllPhone = viewModelUserInfoUserAll.getPhone();
					viewModelUserInfoUserAllBrith = viewModelUserInfoUserAll.getBrith();
				}
				if (viewModelUserInfoAreaTreeName != null) 
				{
					androidTextIsEmptyViewModelUserInfoAreaTreeName = false;
				}
				// Worked example: getSex() of 1 gives "1" and the first label. 2, or the default 0
				// when user_all is null, gives the second.
				String viewModelUserInfoGenderText = "" + viewModelUserInfoUserAllGender;
				if ((dirtyFlags & 0x7L) != 0) 
				{
					if (androidTextIsEmptyViewModelUserInfoAreaTreeName)
					{
							dirtyFlags |= 0x100L;
					}
					else
					{
							dirtyFlags |= 0x80L;
					}
				}
				boolean androidTextIsEqualsViewModelUserInfoUserAllGender1 = "1".equals(viewModelUserInfoGenderText);
				if ((dirtyFlags & 0x7L) != 0) 
				{
					if (androidTextIsEqualsViewModelUserInfoUserAllGender1)
					{
							dirtyFlags |= 0x40L;
					}
					else
					{
							dirtyFlags |= 0x20L;
					}
				}
				// sex "1" shows the first label, anything else the second
				viewModelUserInfoGenderString = androidTextIsEqualsViewModelUserInfoUserAllGender1 ? "\u7537" : "\u5973";
				// The toolbar config is reread only on 0x2 or 0x4, never on a userInfo change
				// alone.
				if ((dirtyFlags & 0x6L) != 0 && viewModel != null) 
				{
					// read viewModel.model
					viewModelModel = viewModel.model;
				}
		}

		// Same mask as userInfoDirty, so the text views update exactly when the values above were
		// recomputed.
		long bindDirty = dirtyFlags & 0x7L;
		String viewModelUserInfoEndDateFormatted = null;
		if (bindDirty != 0) 
		{
			// A null end date becomes an empty string before formatDate. The start date, by
			// contrast, is passed as read.
			String viewModelUserInfoEndDateOrEmpty = androidTextIsEmptyViewModelUserInfoEndDate2 ? "" : viewModelUserInfoEndDate2;
			if (androidTextIsEmptyViewModelUserInfoAreaTreeName) 
			{
				viewModelUserInfoAreaTreeName = "";
			}
			viewModelUserInfoEndDateFormatted = DateUtils.formatDate(viewModelUserInfoEndDateOrEmpty);
		}
		else
		{
			viewModelUserInfoAreaTreeName = null;
		}
		if ((dirtyFlags & 0x4L) != 0) 
		{
				// Attached only on a full rebind. Clicks arrive in _internalCallbackOnClick.
				this.avatarImage.setOnClickListener(this.clickListener);
		}
		if (bindDirty != 0) 
		{
				// Every view is rewritten together, even when only one UserInfo value differs.
				BindingAdapters.loadHeadImage(this.avatarImage, viewModelUserInfoUserAllHeadImage);
				TextViewBindingAdapter.setText(this.endDateView, viewModelUserInfoEndDateFormatted);
				TextViewBindingAdapter.setText(this.nameView, viewModelUserInfoUserAllName);
				TextViewBindingAdapter.setText(this.genderView, viewModelUserInfoGenderString);
				TextViewBindingAdapter.setText(this.phoneView, viewModelUserInfoUserAllPhone);
				// getBrith() is held as an Object and cast to CharSequence for the text view.
				TextViewBindingAdapter.setText(this.birthView, (CharSequence) viewModelUserInfoUserAllBrith);
				TextViewBindingAdapter.setText(this.areaView, viewModelUserInfoAreaTreeName);
				TextViewBindingAdapter.setText(this.addressView, viewModelUserInfoHouseNoViewModelUserInfoHouseAddr);
				TextViewBindingAdapter.setText(this.startDateView, viewModelUserInfoStartDateFormatted);
		}
		if ((dirtyFlags & 0x6L) != 0) 
		{
				// Only 0x2 or 0x4 updates the toolbar. In a pass with only 0x1, viewModelModel
				// stays null and is never passed on.
				toolbarBinding.setViewModel(viewModelModel);
		}
		// Runs the toolbar's pending bindings now, after it has received its config.
		executeBindingsOn(toolbarBinding);
	}
	/**
	 * Created in the constructor with source id 1. Its clicks go to _internalCallbackOnClick.
	 */
	private final View.OnClickListener clickListener;
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) 
	{
		// viewModel
		UserInfoPresenter viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) 
		{
			// A click with no view model set does nothing.
			viewModel.chooseAvatar();
		}
	}
}

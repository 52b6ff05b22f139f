/*
 * Adds a community picker, message-center navigation and a bindable community name on top of
 * MainPresenter's loading chain.
 */
package cn.ralmetia.lizeapp.ui.main;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.ui.msg.MsgCenterActivity;

import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ToolbarConfig;

public class CommunityViewModel extends MainPresenter {

    public final ObservableField<String> communityName = new ObservableField<>();

    public CommunityViewModel(AppCompatActivity activity) {
        super(activity);
    }

    /**
     * No toolbar config here; HomeViewModel overrides this to build one.
     */
    @Override
    protected ToolbarConfig createModel() {
        return null;
    }

    public void showCommunityDialog() {
        if (this.communityLoader != null) {
            this.communityLoader.showCommunityDialog(this.activity);
        }
    }

    public void openMessageCenter() {
        ActivityNavigator.startActivity(this.activity, MsgCenterActivity.class);
    }

    /**
     * Runs the parent reload for the chosen community first, then mirrors its name into
     * communityName; a null community leaves the name unchanged.
     */
    @Override
    public void onCommunitySelected(Community community) {
        super.onCommunitySelected(community);

        if (community != null) {
            this.communityName.set(community.getName());
        }
    }
}

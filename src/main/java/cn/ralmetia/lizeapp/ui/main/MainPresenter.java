/*
 * Runs the main screen's data-loading chain and routes results to loading-dialog and error
 * handling. refresh loads the community list; on success, if UserSession holds a selected
 * community its app content is fetched, otherwise guess info is fetched. Loaded app content starts
 * the improve-user-info status query and connects the video server with its login token. Each
 * terminal callback dismisses the loading dialog, and throwable errors reach dataCallback with
 * code 0.
 */
package cn.ralmetia.lizeapp.ui.main;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.presenter.CommunityPresenter;
import cn.ralmetia.lizeapp.presenter.CommunityView;
import cn.ralmetia.lizeapp.presenter.GuessInfoPresenter;
import cn.ralmetia.lizeapp.presenter.GuessInfoView;
import cn.ralmetia.lizeapp.presenter.ImproveUserInfoPresenter;
import cn.ralmetia.lizeapp.presenter.ImproveUserInfoView;
import cn.ralmetia.lizeapp.presenter.VideoConnectPresenter;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.entity.UserInfo;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

import java.util.List;

public class MainPresenter extends BasePresenter
        implements CommunityView, GuessInfoView, ImproveUserInfoView {

    /**
     * The four helpers are created once in the constructor; the first three report back to this
     * object through the view interfaces it implements.
     */
    protected CommunityPresenter communityLoader;
    protected ImproveUserInfoPresenter contentLoader;
    protected GuessInfoPresenter userLoader;
    protected VideoConnectPresenter tokenManager;

    public MainPresenter(AppCompatActivity activity) {
        super(activity);
        this.communityLoader = new CommunityPresenter(this);
        this.contentLoader = new ImproveUserInfoPresenter(this);
        this.userLoader = new GuessInfoPresenter(this);
        this.tokenManager = new VideoConnectPresenter(activity);

        // loadingDialog is inherited; it must exist before any refresh or callback runs, since
        // they all use it.
        this.loadingDialog = new DialogUtil(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return null;
    }

    protected void refresh(boolean load) {
        // Only true shows the dialog; HomeViewModel passes false when its refresh layout drives
        // the reload.
        if (load) {
            this.loadingDialog.showLoadingCancelable(false);
        }

        this.communityLoader.getAllCommunity2();
    }

    @Override
    public void onCommunitiesLoaded(JsonMsg<List<Community>> msg) {
        // The loaded list itself is not read; the branch depends only on the community stored in
        // UserSession.
        if (UserSession.getCommunity() != null) {
            Community community = UserSession.getCommunity();
            this.communityLoader.getAppAll2(community.getId());
        } else {
            this.userLoader.getGuessInfo2();
        }
    }

    @Override
    public void onCommunitiesError(Throwable tr) {
        this.loadingDialog.dismissLoading();

        if (this.dataCallback != null) {
            // Throwables carry no code, so 0 is passed along with the message.
            this.dataCallback.onGetDataFailed(0, tr.getMessage());
        }
    }

    @Override
    public void onAppContentLoaded(JsonMsg<AppContent> msg) {
        // A null message or data skips both follow-up calls, but the dialog is still dismissed.
        if (msg != null && msg.getData() != null) {
            this.contentLoader.getImproveUserInfoStatus2();
            this.tokenManager.connectVideoServer(msg.getData().getLoginToken());
        }

        this.loadingDialog.dismissLoading();
    }

    @Override
    public void onAppContentError(Throwable tr) {
        this.loadingDialog.dismissLoading();

        if (this.dataCallback != null) {
            this.dataCallback.onGetDataFailed(0, tr.getMessage());
        }
    }

    @Override
    public void onCommunitySelected(Community community) {
        if (community != null) {
            // The dialog shown here is dismissed by onAppContentLoaded or onAppContentError.
            this.communityLoader.getAppAll2(community.getId());
            this.loadingDialog.showLoading();
        }
    }

    @Override
    public void onGuessInfoLoaded(JsonMsg<UserInfo.UserAllBean> msg) {
        this.loadingDialog.dismissLoading();
    }

    @Override
    public void notifyError(int code, String msg) {
        this.loadingDialog.dismissLoading();

        if (this.dataCallback != null) {
            this.dataCallback.onGetDataFailed(code, msg);
        }
    }
}

/*
 * Backs the community-selection screen. initialize asks localRepository for the communities and
 * replaces the contents of the observable communities list. communityItemBinding renders that list
 * with communityClick on each row. Tapping a row routes to "/app/admin/building" and carries the
 * tapped community as the object extra "community", the key that DoorBuildingActivity's injector
 * reads.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChooseCommunityViewModel extends BasePresenter {

    public final ObservableField<String> title3 = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();

    public final ObservableList<Community> communities = new ObservableArrayList<>();

    public final ValueCallback communityClick = new ValueCallback<Community>() {
        @Override
        public void accept(Community community) {
            // The key "community" must stay equal to the key the receiving injector reads, or the
            // next screen gets no community.
            ARouter.getInstance().build("/app/admin/building")
                    .withObject("community",community).navigation();
        }
    };

    // 5 and 6 are the data binding variable ids of the item and its click callback
    public final ItemBinding<Community> communityItemBinding = ItemBinding.<Community>of(5,R.layout.item_chose_community)
            .bindExtra(6,communityClick);

    public ChooseCommunityViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity
                ,"选择小区"
                ,true
        );
    }

    public void initialize(){
        // getCommunities takes no filter, so each call reloads the whole list.
        subscribe2(localRepository.getCommunities(),
                new SubscriberCallBack<JsonMsg<List<Community>>>(new ResultCallBack<JsonMsg<List<Community>>>() {
                    @Override
                    public void onSuccess(JsonMsg<List<Community>> jsonMsg) {
                        // A null response leaves the list as it was, while a response with null
                        // data empties it.
                        if(jsonMsg != null) {
                            communities.clear();
                            if (jsonMsg.getData() != null) {
                                communities.addAll(jsonMsg.getData());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored, and the previous list stays on screen.
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {

                    }
                }));
    }

}

/*
 * Callbacks that CommunityPresenter makes: the chosen community, the raw community and app-content
 * responses, and a Throwable wrapping each request's failure message.
 */
package cn.ralmetia.lizeapp.presenter;

import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.entity.JsonMsg;

import java.util.List;

public interface CommunityView {

    void onCommunitySelected(Community community);

    void onCommunitiesLoaded(JsonMsg<List<Community>> communities);

    void onCommunitiesError(Throwable t);

    void onAppContentLoaded(JsonMsg<AppContent> jsonMsg);

    void onAppContentError(Throwable t);
}

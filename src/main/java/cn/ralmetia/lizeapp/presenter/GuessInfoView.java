/*
 * Receives the owner-list response from GuessInfoPresenter, or the failure code and message when
 * that request fails.
 */
package cn.ralmetia.lizeapp.presenter;

import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.entity.UserInfo;

public interface GuessInfoView {
    void notifyError(int code,String msg);

    void onGuessInfoLoaded(JsonMsg<UserInfo.UserAllBean>jsonMsg);
}

/*
 * View contract that receives charge records, or an error code with its message.
 */
package cn.ralmetia.lizeapp.presenter;

import com.ralmetia.commmodule.bean.ChargeInfoBean;

import java.util.List;

public interface ChargeInfoView {
    void notifyError(int i, String message);

    void showCharges(List<ChargeInfoBean> data);
}

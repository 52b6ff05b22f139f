package cn.ralmetia.lizeapp.presenter;

import com.ralmetia.commmodule.bean.OrderDetailBean;

/**
 * View contract that receives either the loaded order detail or an error code and message.
 */
public interface OrderDetailView {

    public void showOrderDetail2( OrderDetailBean deatil);

    public void showOrderDetailError(int code, String msg);
}

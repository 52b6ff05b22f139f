package cn.ralmetia.lizeapp.presenter;

import com.ralmetia.commmodule.bean.PurchaseInfoBean;

import java.util.List;

/**
 * View contract for showing purchase items, and the payment URL with its pay type once a purchase
 * is made.
 */
public interface PurchaseInfoView {

    public void showPurchaseList(List<PurchaseInfoBean> list);
    public void showPurchaseResult(String payUrl, int payType);
}

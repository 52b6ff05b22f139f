/*
 * Receives the loaded first month card, or onNoCard when the request fails.
 */
package cn.ralmetia.lizeapp.presenter;

import com.ralmetia.commmodule.bean.FirstMonthCardInfo;

public interface FirstMonthCardView {
    void onNoCard();

    void onFirstMonthCardLoaded(FirstMonthCardInfo data);
}

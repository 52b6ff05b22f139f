/*
 * View contract for month cards: a balance, the card list, and two error callbacks taking a code
 * and a message.
 */
package cn.ralmetia.lizeapp.presenter;

import com.ralmetia.commmodule.bean.MonthCardInfo;

import java.util.List;

public interface MonthCardView {
    void showBalance(float balance);

    void notifyError(int i, String message2);

    void showMonthCards(List<MonthCardInfo> cardInfos);

    void notifyRequestError(int i, String message2);
}

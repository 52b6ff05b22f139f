/*
 * View contract for bound cars: receives the loaded list or a failure signal.
 */
package cn.ralmetia.lizeapp.presenter;

import com.ralmetia.commmodule.bean.CarInfo;

import java.util.List;

public interface BindCarView {
    List<CarInfo> showBindCars(List<CarInfo> cardInfos);

    void showBindCarError();
}

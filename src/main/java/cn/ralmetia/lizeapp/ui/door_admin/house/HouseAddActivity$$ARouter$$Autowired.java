/*
 * Fills HouseAddActivity's `house` field from the launching Intent. It looks up a
 * SerializationService through ARouter and uses it to parse the "house" string extra into a House.
 * If no such service is registered, it logs an error and leaves the field as it was.
 */
package cn.ralmetia.lizeapp.ui.door_admin.house;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.House;

public class HouseAddActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseAddActivity substitute = (HouseAddActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures House as a generic Type, so the service knows
      // what to build.
      substitute.house = serializationService.parseObject(substitute.getIntent().getStringExtra("house"), new TypeWrapper<House>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'house' in class 'HouseAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

  }
}

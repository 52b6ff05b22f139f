/*
 * Fills DoorHouseInActivity's houseInUser and house from the intent. The extra "item" becomes a
 * HouseInUser and the extra "house" becomes a House, both parsed from JSON strings by the
 * SerializationService found through ARouter. Each field is checked and logged on its own, so
 * without the service two errors are logged and both fields stay null.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.bean.HouseInUser;

public class DoorHouseInActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoorHouseInActivity substitute = (DoorHouseInActivity)target;
    if (null != serializationService) {
      substitute.houseInUser = serializationService.parseObject(substitute.getIntent().getStringExtra("item"), new TypeWrapper<HouseInUser>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'item' in class 'DoorHouseInActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The service fetched once at the start is tested again here for the second field.
    if (null != serializationService) {
      substitute.house = serializationService.parseObject(substitute.getIntent().getStringExtra("house"), new TypeWrapper<House>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'house' in class 'DoorHouseInActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

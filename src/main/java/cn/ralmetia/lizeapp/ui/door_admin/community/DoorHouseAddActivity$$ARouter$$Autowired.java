/*
 * Fills DoorHouseAddActivity.house from the intent extra named "item". That extra is a JSON
 * string, which the SerializationService found through ARouter parses into a House. The field and
 * key names differ, so a caller must use "item". Without the service only an error is logged, and
 * house stays null.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.House;

public class DoorHouseAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoorHouseAddActivity substitute = (DoorHouseAddActivity)target;
    if (null != serializationService) {
      substitute.house = serializationService.parseObject(substitute.getIntent().getStringExtra("item"), new TypeWrapper<House>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'item' in class 'DoorHouseAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

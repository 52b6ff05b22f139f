/*
 * Fills DoorUnitActivity's community and building from the intent extras "community" and
 * "building", the same keys ChooseBuildingViewModel uses when a building is tapped. Both values
 * are JSON strings, parsed by the SerializationService found through ARouter. Each field is
 * handled separately, and without the service each one logs an error and stays null.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Building;
import com.ralmetia.commmodule.bean.Community;

public class DoorUnitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoorUnitActivity substitute = (DoorUnitActivity)target;
    if (null != serializationService) {
      // TypeWrapper keeps the target type at runtime, so the parser builds a Community.
      substitute.community = serializationService.parseObject(substitute.getIntent().getStringExtra("community"), new TypeWrapper<Community>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'community' in class 'DoorUnitActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.building = serializationService.parseObject(substitute.getIntent().getStringExtra("building"), new TypeWrapper<Building>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'building' in class 'DoorUnitActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

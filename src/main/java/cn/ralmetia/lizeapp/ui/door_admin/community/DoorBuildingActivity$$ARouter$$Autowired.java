/*
 * Fills DoorBuildingActivity.community from the launching intent. The extra "community" holds a
 * JSON string, which the SerializationService looked up through ARouter parses back into a
 * Community. Without such a service it only logs an error, and the field stays null.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Community;

public class DoorBuildingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoorBuildingActivity substitute = (DoorBuildingActivity)target;
    if (null != serializationService) {
      // TypeWrapper keeps the generic target type at runtime, so the parser knows to build a
      // Community.
      substitute.community = serializationService.parseObject(substitute.getIntent().getStringExtra("community"), new TypeWrapper<Community>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'community' in class 'DoorBuildingActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

/*
 * Fills DoorHouseActivity's unit, unitId and village from the launching intent. The two strings
 * are read directly, so a missing extra gives null. village arrives as a JSON string and is parsed
 * only when ARouter supplies a SerializationService; otherwise an error is logged and village
 * stays null.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Village;

public class DoorHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoorHouseActivity substitute = (DoorHouseActivity)target;
    // The keys "unit" and "unitId" must match what the caller put into the intent.
    substitute.unit = substitute.getIntent().getStringExtra("unit");
    substitute.unitId = substitute.getIntent().getStringExtra("unitId");
    if (null != serializationService) {
      substitute.village = serializationService.parseObject(substitute.getIntent().getStringExtra("village"), new TypeWrapper<Village>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'village' in class 'DoorHouseActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

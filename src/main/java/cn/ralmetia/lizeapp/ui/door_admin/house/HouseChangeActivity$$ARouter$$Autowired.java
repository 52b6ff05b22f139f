/*
 * Fills HouseChangeActivity's `houseDetail` from the launching Intent. It obtains a
 * SerializationService via ARouter and parses the "item" string extra into a HouseInUserDetail,
 * using a TypeWrapper to carry the generic type. Without that service it only logs an error,
 * leaving `houseDetail` null. HouseChangeActivity calls this through ARouter inject right after
 * super.onCreate.
 */
package cn.ralmetia.lizeapp.ui.door_admin.house;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.HouseInUserDetail;

public class HouseChangeActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseChangeActivity substitute = (HouseChangeActivity)target;
    if (null != serializationService) {
      substitute.houseDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("item"), new TypeWrapper<HouseInUserDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'item' in class 'HouseChangeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

  }
}

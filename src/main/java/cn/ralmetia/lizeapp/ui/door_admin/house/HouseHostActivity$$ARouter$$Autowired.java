/*
 * Fills HouseHostActivity's fields from the launching Intent. `community` and `building` are
 * copied straight from string extras of the same names, whether or not a SerializationService
 * exists. `unit` is parsed from the "item" JSON extra only when ARouter finds such a service;
 * otherwise an error is logged and `unit` stays null.
 */
package cn.ralmetia.lizeapp.ui.door_admin.house;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Unit;

public class HouseHostActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseHostActivity substitute = (HouseHostActivity)target;
    substitute.community = substitute.getIntent().getStringExtra("community");
    substitute.building = substitute.getIntent().getStringExtra("building");
    if (null != serializationService) {
      substitute.unit = serializationService.parseObject(substitute.getIntent().getStringExtra("item"), new TypeWrapper<Unit>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'item' in class 'HouseHostActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

  }
}

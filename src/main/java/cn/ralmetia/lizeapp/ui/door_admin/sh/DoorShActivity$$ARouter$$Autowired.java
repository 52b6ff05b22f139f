/*
 * Fills DoorShActivity's public fields from its launching Intent: item is rebuilt from the string
 * extra "item" through ARouter's SerializationService, and isSh and state are read as int extras.
 * It runs when the activity calls ARouter.getInstance().inject(this).
 */
package cn.ralmetia.lizeapp.ui.door_admin.sh;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.entity.UserHasHouse;

public class DoorShActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject; it is null when no SerializationService implementation is
    // registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoorShActivity substitute = (DoorShActivity)target;
    if (null != serializationService) {
      substitute.item = (UserHasHouse) serializationService.parseObject(substitute.getIntent().getStringExtra("item"), new TypeWrapper<UserHasHouse>() {}.getType());
    } else {
      // In this branch item keeps its current value, so DoorShPresenter.loadHouseProve receives
      // null and returns without a request.
      Log.e("ARouter::", "You want automatic inject the field 'item' in class 'DoorShActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the fallback, so a missing extra leaves isSh and state
    // unchanged.
    substitute.isSh = substitute.getIntent().getIntExtra("isSh", substitute.isSh);
    substitute.state = substitute.getIntent().getIntExtra("state", substitute.state);
  }
}

/*
 * Fills WebActivity.adv from the "adv" string extra of the activity's intent, parsing it with the
 * SerializationService that ARouter provides. When no such service is registered, adv stays unset
 * and only an error is logged.
 */
package cn.ralmetia.lizeapp.ui.web;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Adv;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebActivity substitute = (WebActivity) target;
        if (serializationService != null) {
            // The anonymous TypeWrapper subclass keeps the generic type Adv at runtime, so the
            // service knows what to build.
            substitute.adv = serializationService.parseObject(substitute.getIntent().getStringExtra("adv"), new TypeWrapper<Adv>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'adv' in class 'WebActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}

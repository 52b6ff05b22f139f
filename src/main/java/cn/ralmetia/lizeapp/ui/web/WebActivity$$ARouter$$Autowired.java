package cn.ralmetia.lizeapp.ui.web;

import android.util.Log;

import com.alibaba.android.arouter.facade.b.b;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.g;
import com.ralmetia.commmodule.bean.Adv;

public class WebActivity$$ARouter$$Autowired implements g {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.a.a_2.a().a(SerializationService.class);
        WebActivity substitute = (WebActivity) target;
        if (serializationService != null) {
            substitute.adv = serializationService.a(substitute.getIntent().getStringExtra("adv"), new b<Adv>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'adv' in class 'WebActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}

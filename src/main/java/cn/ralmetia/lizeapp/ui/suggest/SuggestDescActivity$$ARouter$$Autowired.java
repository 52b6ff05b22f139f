/*
 * Copies the "id" intent extra into SuggestDescActivity.suggestId when ARouter injects the
 * activity, so the target passed in must be a SuggestDescActivity.
 */
package cn.ralmetia.lizeapp.ui.suggest;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SuggestDescActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SuggestDescActivity substitute = (SuggestDescActivity)target;
    // Without an "id" extra this is null, and that null reaches loadSuggestDetail.
    substitute.suggestId = substitute.getIntent().getStringExtra("id");
  }
}

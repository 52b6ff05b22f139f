/*
 * Fills ARouter's route map for group "zxing" with its single entry, the capture activity.
 */
package com.alibaba.android.arouter.routes;

import cn.ralmetia.lizeapp.ui.door.QrCaptureActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter's table of the "zxing" group: the code capture screen.
 */
public class ARouter$$Group$$zxing implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The path prefix and the group name both match the "zxing" key that ARouter$$Root$$zxing
        // registers.
        atlas.put("/zxing/capture", RouteMeta.build(RouteType.ACTIVITY, QrCaptureActivity.class, "/zxing/capture", "zxing", null, -1, Integer.MIN_VALUE));
    }
}

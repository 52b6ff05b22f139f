/*
 * Maps the group name "zxing" to the class that holds that group's single route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * ARouter's root table for the "/zxing/..." routes (the code capture screen).
 */
public class ARouter$$Root$$zxing implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("zxing", ARouter$$Group$$zxing.class);
    }
}

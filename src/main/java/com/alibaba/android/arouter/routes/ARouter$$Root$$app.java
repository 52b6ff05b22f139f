/*
 * Maps the group name "app" to the class whose loadInto fills in that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * ARouter's root table for this app: every route path starts with "/app/", so all of them sit in
 * the group "app".
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // This key must equal the group string set in every RouteMeta of ARouter$$Group$$app.
        routes.put("app", ARouter$$Group$$app.class);
    }
}

/*
 * Maps the SerializationService interface name to the JsonServiceImpl provider, so a lookup by
 * service type rather than by path finds it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ralmetia.commmodule.utils.JsonServiceImpl;

import java.util.Map;

/**
 * ARouter's providers: the SerializationService that the Autowired injectors ask for. Its route,
 * "/app/json", is in the group "app".
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The key is the interface's full class name as a string. The meta repeats the path and
        // group of the "/app/json" entry in ARouter$$Group$$app.
        providers.put("com.alibaba.android.arouter.facade.service.SerializationService",
                RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/app/json", "app", null, -1, Integer.MIN_VALUE));
    }
}

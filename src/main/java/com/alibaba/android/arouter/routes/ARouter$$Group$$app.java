/*
 * Fills ARouter's route map for group "app" with one ACTIVITY entry per screen path and one
 * PROVIDER entry for JSON serialization. The private put helper builds every activity entry the
 * same way, so entries differ only in path and class. ARouter$$Root$$app points the group name
 * "app" at this class.
 */
package com.alibaba.android.arouter.routes;

import cn.ralmetia.lizeapp.ui.door_admin.community.DoorBuildingActivity;
import cn.ralmetia.lizeapp.ui.door_admin.community.DoorHouseActivity;
import cn.ralmetia.lizeapp.ui.door_admin.community.DoorHouseAddActivity;
import cn.ralmetia.lizeapp.ui.door_admin.community.DoorHouseInActivity;
import cn.ralmetia.lizeapp.ui.door_admin.community.DoorUnitActivity;
import cn.ralmetia.lizeapp.ui.door_admin.house.HouseAddActivity;
import cn.ralmetia.lizeapp.ui.door_admin.house.HouseChangeActivity;
import cn.ralmetia.lizeapp.ui.door_admin.house.HouseHostActivity;
import cn.ralmetia.lizeapp.ui.door_admin.sh.DoorShActivity;
import cn.ralmetia.lizeapp.ui.login.LoginActivity;
import cn.ralmetia.lizeapp.ui.suggest.SuggestDescActivity;
import cn.ralmetia.lizeapp.ui.web.WebActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralmetia.commmodule.utils.JsonServiceImpl;

import java.util.Map;

/**
 * ARouter's table of the app's screens, path to activity, and of its JSON provider.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // put stores each path both as the map key and inside its RouteMeta, so the key and the
        // meta's path always agree.
        put(atlas, "/app/loginActivity", LoginActivity.class);
        put(atlas, "/app/web", WebActivity.class);
        put(atlas, "/app/suggest/desc", SuggestDescActivity.class);
        put(atlas, "/app/sh/desc", DoorShActivity.class);
        put(atlas, "/app/admin/building", DoorBuildingActivity.class);
        put(atlas, "/app/admin/unit", DoorUnitActivity.class);
        put(atlas, "/app/admin/house", DoorHouseActivity.class);
        put(atlas, "/app/admin/house/in", DoorHouseInActivity.class);
        put(atlas, "/app/admin/house/add", DoorHouseAddActivity.class);
        put(atlas, "/app/admin/house/user/add", HouseAddActivity.class);
        put(atlas, "/app/admin/house/host", HouseHostActivity.class);
        put(atlas, "/app/admin/house/change", HouseChangeActivity.class);
        // The JSON provider is listed under its own path in the same group, as a PROVIDER rather
        // than an activity, so it can also be found by path.
        atlas.put("/app/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/app/json", "app", null, -1, Integer.MIN_VALUE));
    }

    private static void put(Map<String, RouteMeta> atlas, String path, Class<?> activity) {
        // The group string must equal the key under which ARouter$$Root$$app registers this class.
        // The last three arguments are the same for every route in this table.
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path, "app", null, -1, Integer.MIN_VALUE));
    }
}

package com.ralmetia.commmodule.di.component;

import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.api.ManageAppRxApi;

/**
 * getManageAppRxApi returns the RxJava-adapted ManageAppRxApi, and getManageAppApi (also reached
 * as getApiService and getRemoteRepository) returns the RxJava2-adapted ManageAppApi.
 */
public interface AppComponent {
    ManageAppRxApi getManageAppRxApi(); //获取RxJava适配的网络请求接口

    ManageAppApi getManageAppApi();  //获取RxJava2适配的网络请求接口

    default ManageAppApi getApiService() {
        return getManageAppApi();
    }

    default ManageAppApi getRemoteRepository() {
        return getManageAppApi();
    }
}

package com.ralmetia.commmodule.di.component;

import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.api.ManageAppRxApi;

/**
 * getApiService returns the RxJava-adapted ManageAppRxApi, and getRxApiService returns the
 * RxJava2-adapted ManageAppApi.
 */
public interface AppComponent {
    ManageAppRxApi getApiService(); //获取RxJava适配的网络请求接口

    ManageAppApi getRxApiService();  //获取RxJava2适配的网络请求接口
}

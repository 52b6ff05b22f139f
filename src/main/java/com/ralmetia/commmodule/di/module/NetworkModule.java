package com.ralmetia.commmodule.di.module;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.BaseApplication;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.api.ManageAppRxApi;
import com.ralmetia.commmodule.interceptor.ParamInterceptor;
import com.ralmetia.commmodule.utils.NetworkUtils;
import com.ralmetia.commmodule.utils.SessionUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.ab;
import okhttp3.d;
import okhttp3.u;
import okhttp3.x;
import okhttp3.z;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    /**
     * Timeouts in seconds, read when provideOkHttpClient builds a client. Later changes affect
     * only clients built after them.
     */
    public static int connectTimeout = 30;
    public static int readTimeout = 30;
    public static int writeTimeout = 30;

    /*
    创建RxJava适配的网络请求
     */
    ManageAppRxApi createApiService(x okHttpClient) {
        // initHostInfo must have set the host before this runs, because the base URL comes from
        // getHostString() at this moment. The trailing "/" is required by Retrofit for a base URL.
        LogUtils.dTag("ConfigModule", "App.getInstance().getHostString() = " + BaseApplication.getInstance().getHostString());
        return new Retrofit.Builder().baseUrl(BaseApplication.getInstance().getHostString() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ManageAppRxApi.class);
    }

    /*
    创建RxJava2适配的网络请求
     */
    ManageAppApi createRxApiService(x okHttpClient) {
        // Same as createApiService, except it uses the RxJava2 call adapter.
        LogUtils.dTag("ConfigModule", "App.getInstance().getHostString() = " + BaseApplication.getInstance().getHostString());
        return new Retrofit.Builder().baseUrl(BaseApplication.getInstance().getHostString() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ManageAppApi.class);
    }

    public x provideOkHttpClient(Context context) {
        x.a_2 builder = new x.a_2();

        // Left empty, so ParamInterceptor is built with no common parameters.
        HashMap<String, String> commonParamsMap = new HashMap<>();
        u paramInterceptor = new ParamInterceptor.Builder()
                .addParams(commonParamsMap).build();
        return builder
                .a(paramInterceptor)
                .a(createCommonHeaderInterceptor(context))
                .b(connectTimeout, TimeUnit.SECONDS)
                .c(readTimeout, TimeUnit.SECONDS)
                .a(writeTimeout, TimeUnit.SECONDS)
                .b(createOnlineCacheInterceptor())
                .a(createCookieInterceptor(context))
                .a(createOfflineCacheInterceptor())
                .a(createBaseUrlInterceptor())
                .b();
    }

    public u createOfflineCacheInterceptor() {
        // Network state is checked on every request. Without a network the request is rebuilt
        // before it proceeds; with one it passes unchanged.
        return (u.a_2 chain) -> {
            z request = chain.request();
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                request = request.e()
                        .a(d.b)
                        .a();

            }
            return chain.proceed(request);
        };
    }

    /**
     * 在线缓存拦截器
     */
    public u createOnlineCacheInterceptor() {
        return (u.a_2 chain) -> {
            ab response = chain.proceed(chain.request());
            int maxAge = 0;
            int maxStale = 604800; // 无网络时，设置超时为7天
            if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                response.i()
                        .a("Cache-Control", "public, max-age=" + maxAge)
                        .b("Pragma")
                        .a();
            } else {
                response.i()
                        .a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .b("Pragma")
                        .a();
            }
            return response;
        };


    }

    /**
     * 读取Cookies拦截器
     */
    public u createCookieInterceptor(Context context) {
        return new u() {
            @Override
            public ab intercept(u.a_2 chain) throws IOException {
                // Each Set-Cookie value is saved separately, in the order received. The log line
                // does not include the cookie value.
                ab originalResponse = chain.proceed(chain.request());
                if (!originalResponse.a("Set-Cookie").isEmpty()) {
                    for (String header : originalResponse.a("Set-Cookie")) {
                        LogUtils.e("OkHttp receiver", "Adding Header: Set-Cookie");
                        SessionUtils.saveCookie(header);
                    }
                }
                return originalResponse;
            }
        };

    }

    /**
     * 设置请求公共头的拦截器
     */
    public u createCommonHeaderInterceptor(Context context) {
        return (u.a_2 chain) -> {
            z request = chain.request();



            // Read on every request, so a changed app_head takes effect on the next call.
            String app_head = SessionUtils.getAppHead();

            HttpUrl httpUrl = request.a()
                    .o()
                    .a("app_head", app_head) //添加公共参数app_head
                    .c();

            // Every request is sent with platform "android" and the current app version code
            // added.
            return chain.proceed(request.e()
                    .a(httpUrl)
                    .b("platform", "android")
                    .b("appVersionCode", String.valueOf(AppUtils.getAppVersionCode()))
                    .a());
        };
    }

    /**
     * 设置主机域名拦截器
     */
    public u createBaseUrlInterceptor() {
        // Rebuilds each request URL from the getHostString() value current at call time, not from
        // the base URL fixed when the service was built. Switching hosts therefore needs no new
        // service.
        return new u() {
            @Override
            public ab intercept(u.a_2 chain) throws IOException {
                //获取主机域名
                HttpUrl newHostUrl = HttpUrl.e(BaseApplication.getInstance().getHostString());

                LogUtils.dTag("ConfigModule", "baseURL,host = " + newHostUrl.f() +
                        ",port = " + newHostUrl.g());
                z request = chain.request();

                HttpUrl oldHttpUrl = request.a();
                //重建新的httpUrl，修改成动态域名
                HttpUrl newHttpUrl = oldHttpUrl.o()
                        .a(newHostUrl.b())
                        .d(newHostUrl.f())
                        .a(newHostUrl.g())
                        .c();

                return chain.proceed(request.e()
                        .a(newHttpUrl)
                        .a());
            }
        };
    }

}

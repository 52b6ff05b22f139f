/*
 * Builds the OkHttp client and the two Retrofit services of the network layer. provideOkHttpClient
 * stacks interceptors that add common query parameters and headers, save cookies, force cached
 * answers when offline and point every request at the host currently held in BaseApplication.
 * createApiService and createRxApiService take that client and read BaseApplication's hostString
 * for the base URL, so a host must already be chosen when they run.
 */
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

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    /**
     * Timeouts in seconds, read only inside provideOkHttpClient; changing them after the client is
     * built does not affect that client.
     */
    public static int connectTimeout = 30;
    public static int readTimeout = 30;
    public static int writeTimeout = 30;

    /*
    创建RxJava适配的网络请求
     */
    ManageAppRxApi createApiService(OkHttpClient okHttpClient) {
        LogUtils.dTag("ConfigModule", "App.getInstance().getHostString() = " + BaseApplication.getInstance().getHostString());
        // The base URL is read once, when the service is built, and a slash is appended because
        // Retrofit requires a base URL ending in one. A null hostString becomes "null/", which
        // Retrofit rejects.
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
    ManageAppApi createRxApiService(OkHttpClient okHttpClient) {
        LogUtils.dTag("ConfigModule", "App.getInstance().getHostString() = " + BaseApplication.getInstance().getHostString());
        // Same as createApiService except for the RxJava2 call adapter, so both services use one
        // client and the same host.
        return new Retrofit.Builder().baseUrl(BaseApplication.getInstance().getHostString() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ManageAppApi.class);
    }

    public OkHttpClient provideOkHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The map stays empty, so the ParamInterceptor is built with no extra parameters.
        HashMap<String, String> commonParamsMap = new HashMap<>();
        Interceptor paramInterceptor = new ParamInterceptor.Builder()
                .addParams(commonParamsMap).build();
        // Application interceptors run in the order added: parameters, common headers, cookies,
        // offline cache, then the base-URL rewrite, which therefore sees the URL after app_head
        // was added. The online cache interceptor is a network interceptor and runs after all of
        // them, nearest the connection.
        return builder
                .addInterceptor(paramInterceptor)
                .addInterceptor(createCommonHeaderInterceptor(context))
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addNetworkInterceptor(createOnlineCacheInterceptor())
                .addInterceptor(createCookieInterceptor(context))
                .addInterceptor(createOfflineCacheInterceptor())
                .addInterceptor(createBaseUrlInterceptor())
                .build();
    }

    public Interceptor createOfflineCacheInterceptor() {
        return (Interceptor.Chain chain) -> {
            Request request = chain.request();
            // When no network is available, the request is marked FORCE_CACHE, so OkHttp answers
            // only from its cache instead of going out.
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();

            }
            return chain.proceed(request);
        };
    }

    /**
     * 在线缓存拦截器
     */
    public Interceptor createOnlineCacheInterceptor() {
        return (Interceptor.Chain chain) -> {
            Response response = chain.proceed(chain.request());
            int maxAge = 0;
            int maxStale = 604800; // 无网络时，设置超时为7天
            if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();
            } else {
                response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
            return response;
        };


    }

    /**
     * 读取Cookies拦截器
     */
    public Interceptor createCookieInterceptor(Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                // Every Set-Cookie header of the response is passed to SessionUtils.saveCookie in
                // the order received. The response itself is returned unchanged.
                if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                    for (String header : originalResponse.headers("Set-Cookie")) {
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
    public Interceptor createCommonHeaderInterceptor(Context context) {
        return (Interceptor.Chain chain) -> {
            Request request = chain.request();



            String app_head = SessionUtils.getAppHead();

            // app_head is appended as a query parameter on every request, next to the platform and
            // app version headers added below.
            HttpUrl httpUrl = request.url()
                    .newBuilder()
                    .addQueryParameter("app_head", app_head) //添加公共参数app_head
                    .build();

            return chain.proceed(request.newBuilder()
                    .url(httpUrl)
                    .addHeader("platform", "android")
                    .addHeader("appVersionCode", String.valueOf(AppUtils.getAppVersionCode()))
                    .build());
        };
    }

    /**
     * 设置主机域名拦截器
     */
    public Interceptor createBaseUrlInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                //获取主机域名
                HttpUrl newHostUrl = HttpUrl.parse(BaseApplication.getInstance().getHostString());

                // HttpUrl.parse gives null for a null or malformed hostString, and the host() call
                // here then throws.
                LogUtils.dTag("ConfigModule", "baseURL,host = " + newHostUrl.host() +
                        ",port = " + newHostUrl.port());
                Request request = chain.request();

                HttpUrl oldHttpUrl = request.url();
                //重建新的httpUrl，修改成动态域名
                HttpUrl newHttpUrl = oldHttpUrl.newBuilder()
                        .scheme(newHostUrl.scheme())
                        .host(newHostUrl.host())
                        .port(newHostUrl.port())
                        .build();

                return chain.proceed(request.newBuilder()
                        .url(newHttpUrl)
                        .build());
            }
        };
    }

}

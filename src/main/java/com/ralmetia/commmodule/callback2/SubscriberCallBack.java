/*
 * RxJava 1 Subscriber with the same flow as the RxJava 2 observer. JsonMsg items with code 200
 * reach onSuccess, 403 opens the login route, and other codes show a toast and reach onFailure.
 * HTTP errors report their status code, and 399 redirects to login. Timeouts, refused connections
 * and any other error all report code 0, so the callback cannot tell them apart by code.
 */
package com.ralmetia.commmodule.callback2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.BaseApplication;
import com.ralmetia.commmodule.entity.JsonMsg;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * Role:RxJava 1
 * 结合 ResultCallBack.java 是对请求结果的回调处理 不急于上层
 * 用于管理订阅消息、消息网络异常等处理， 如Token过期回到登陆界面等通用逻辑。
 * 目的在于统一管理
 */

public class SubscriberCallBack<T> extends Subscriber<T> {
    /**
     * Target of every dispatch. The constructor does not check it for null.
     */
    private ResultCallBack<T> callBack;

    public SubscriberCallBack(ResultCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCompleted() {
        callBack.onCompleted();
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.dTag("SubscriberCallBack", "SubscriberCallBack.onError() e = " + e.getMessage());
        // Only the RxJava 1 Retrofit adapter's HttpException matches here. The RxJava 2 class does
        // not.
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            int code = ((retrofit2.adapter.rxjava.HttpException) e).code();
            // Status 399 returns before the toast and the onCompleted call below, so the callback
            // hears nothing for it.
            if (code == 399) {
                ToastUtils.showShort("用户已过期");
                ARouter.getInstance().build("/app/loginActivity").navigation(BaseApplication.getInstance());
                return;
            }

            //用于表示网络错误
            callBack.onFailure(code, "网络异常");

        } else if (e instanceof SocketTimeoutException) {
            //用于表示网络超时

            callBack.onFailure(0, "网络异常");

        } else if (e instanceof ConnectException) {
            //用于表示网络连接异常
            callBack.onFailure(0, "网络异常");

        } else {
            callBack.onFailure(0, "网络异常");

        }

        // After any handled error the callback receives onFailure and then onCompleted, so
        // onCompleted runs on failure paths too.
        ToastUtils.showShort("网络异常");
        callBack.onCompleted();
    }

    @Override
    public void onNext(T entity) {
        // Non-JsonMsg entities are silently dropped.
        if (entity instanceof JsonMsg) {
            JsonMsg result = (JsonMsg) entity;

            if (result.getCode() == 403) {
                ToastUtils.showShort(result.getMessage());
                ARouter.getInstance().build("/app/loginActivity").navigation(BaseApplication.getInstance());
                return;
            }

            if (result.getCode() == 200) {
                callBack.onSuccess(entity);
            } else {
                ToastUtils.showShort(result.getMessage());
                callBack.onFailure(result.getCode(), result.getMessage());
            }
        }
    }
}

/*
 * Adapts an RxJava 2 Observer to a ResultCallBack by turning each emitted item and error into
 * success, failure or completion calls. For JsonMsg items, code 403 shows the message and opens
 * the login route, 200 goes to onSuccess, and any other code shows a toast and goes to onFailure.
 * Errors become failure codes: the HTTP status, -2 for a timeout, -3 for a refused connection, or
 * -1 otherwise. An HTTP 399 opens the login route instead.
 */
package com.ralmetia.commmodule.callback2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.BaseApplication;
import com.ralmetia.commmodule.entity.JsonMsg;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * Role:RxJava 2
 * 结合 ResultCallBack.java 是对请求结果的回调处理 不急于上层
 * 用于订阅消息管理、消息网络异常的处理， 如Token过期回到登陆界面等通用逻辑。
 * 目的在于统一管理
 */

public class ObserverCallBack<T> implements Observer<T> {
    /**
     * Receiver of every result. It is never null-checked, so a null callback fails at the first
     * dispatch.
     */
    private ResultCallBack<T> callBack;


    public ObserverCallBack(ResultCallBack<T> callBack) {
        this.callBack = callBack;
    }


    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T entity) {

        // Items that are not JsonMsg produce no callback at all.
        if (entity instanceof JsonMsg) {
            JsonMsg result = (JsonMsg) entity;

            // Returning here means neither onSuccess nor onFailure runs for a 403.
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

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.dTag("Observer2CallBack", "SubscriberCallBack.onError() e = " + e.getMessage());
        if (e instanceof retrofit2.adapter.rxjava2.HttpException) {
            int code = ((retrofit2.adapter.rxjava2.HttpException) e).code();
            // This early return also skips the toast and onCompleted at the end of the method.
            if (code == 399) {
                ToastUtils.showShort("用户已过期");
                ARouter.getInstance().build("/app/loginActivity").navigation(BaseApplication.getInstance());
                return;
            }

            //用于表示网络错误
            callBack.onFailure(code, "网络异常");

        } else if (e instanceof SocketTimeoutException) {
            //用于表示网络超时

            callBack.onFailure(-2, "网络异常");

        } else if (e instanceof ConnectException) {
            //用于表示网络连接异常
            callBack.onFailure(-3, "网络异常");

        } else {
            callBack.onFailure(-1, "网络异常");

        }

        // Reached for every error except HTTP 399. The callback therefore gets onCompleted after
        // onFailure, even though RxJava does not call onComplete after onError.
        ToastUtils.showShort("网络异常");
        callBack.onCompleted();
    }

    @Override
    public void onComplete() {
        callBack.onCompleted();
    }


}

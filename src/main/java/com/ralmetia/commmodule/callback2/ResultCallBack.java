/*
 * Contract for receiving a request's success value, its failure code and message, and its
 * completion.
 */
package com.ralmetia.commmodule.callback2;

/**
 * Role:网络请求的的结果回调
 */

public interface ResultCallBack<T> {

    void onSuccess(T res);

    void onFailure(int code, String msg);

    void onCompleted();

}

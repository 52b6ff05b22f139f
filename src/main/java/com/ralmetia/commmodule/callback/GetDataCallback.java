/*
 * Callback that takes a result of type T on success, or an int code and a message on failure.
 */
package com.ralmetia.commmodule.callback;

public interface GetDataCallback<T>{
    void onGetDataSuccess(T t);
    void onGetDataFailed(int code, String msg);
}

/*
 * Callback with one method that receives a single result of type T.
 */
package cn.ralmetia.lizeapp.listener;

public interface ValueCallback<T> {
    void accept(T result);
}

/*
 * Empty generic callback interface that declares no methods.
 */
package cn.ralmetia.lizeapp.listener;

public interface BaseCallback<T> {

}

/*
 * Empty interface that ActivityPresenter takes as the type of its view.
 */
package cn.ralmetia.lizeapp.presenter;

public interface ActivityView {

}

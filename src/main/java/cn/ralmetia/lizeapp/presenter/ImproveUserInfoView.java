/*
 * Declares no methods; it is the type that ImproveUserInfoPresenter takes in its constructor.
 */
package cn.ralmetia.lizeapp.presenter;

public interface ImproveUserInfoView {
}

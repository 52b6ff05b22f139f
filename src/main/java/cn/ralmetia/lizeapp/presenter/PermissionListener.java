/*
 * Reports DoorPermissionPresenter's results: an error code with its message, or the checked device
 * with its permission flag.
 */
package cn.ralmetia.lizeapp.presenter;

import com.ralmetia.commmodule.bean.KeyDevice;

public interface PermissionListener {
    void notifyError2(int code,String msg);

    void notifyPermission(KeyDevice keyDevice,boolean hasPermission);
}

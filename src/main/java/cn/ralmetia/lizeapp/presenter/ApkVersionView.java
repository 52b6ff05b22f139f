/*
 * Callback that receives a version comparison result together with the server's ApkVersion model.
 */
package cn.ralmetia.lizeapp.presenter;

import com.ralmetia.commmodule.bean.ApkVersion;

public interface ApkVersionView {
   public void  onVersionChecked(int result, ApkVersion model);
}

/*
 * Keeps a static handle to the running application, builds the dependency component in onCreate,
 * and picks the server host that network calls go to. initHostInfo chooses a host: first a saved
 * default, otherwise one from the dictionary list. It hands that host to setHostInfoBean2, which
 * stores it, derives hostString and posts it on EventBus. The network layer reads hostString back
 * through getInstance, so a host should be chosen before the first API service is requested.
 */
package com.ralmetia.commmodule;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.bean.AllHostInfoBean;
import com.ralmetia.commmodule.bean.HostInfoBean;
import com.ralmetia.commmodule.di.component.AppComponent;
import com.ralmetia.commmodule.di.component.AppComponentImpl;
import com.ralmetia.commmodule.di.module.AppModule;
import com.ralmetia.commmodule.utils.DictionaryData;
import com.ralmetia.commmodule.utils.UserSession;

import java.util.List;

import okhttp3.HttpUrl;

import org.simple.eventbus.EventBus;

public class BaseApplication extends MultiDexApplication {
    /**
     * Set in onCreate and null before that, so getInstance must not be relied on earlier.
     */
    private static BaseApplication instance;

    protected AppComponent appComponent;
    //连接的主机信息对象
    public HostInfoBean hostInfoBean;
    /**
     * Scheme, IP and optional port of the chosen host with no trailing slash; null until a host
     * with an IP has been set.
     */
    public String hostString;

    /**
     * 获取当前Application实例
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //依赖注入
        appComponent = AppComponentImpl.builder().
                appModule(new AppModule(this)).
                build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public AppComponent getApiManager() {
        return appComponent;
    }

    public AppComponent getNetworkManager() {
        return appComponent;
    }

    public Activity getCurrentActivity() {
        return null;
    }

    /**
     * 选择连接主机信息对象
     */
    public void setHostInfoBean2(HostInfoBean hostInfoBean) {
        LogUtils.dTag("BaseApplication", "setHostInfoBean() hostInfoBean = " + hostInfoBean);
        if (hostInfoBean != null && !TextUtils.isEmpty(hostInfoBean.getIp())) {
            this.hostInfoBean = hostInfoBean;
            if (!TextUtils.isEmpty(this.hostInfoBean.getScheme())) {
                hostString = this.hostInfoBean.getScheme() + "://" + this.hostInfoBean.getIp();
            } else {
                hostString = "http://" + hostInfoBean.getIp();
            }
            if (!TextUtils.isEmpty(this.hostInfoBean.getPort())) {
                hostString = hostString + ":" + this.hostInfoBean.getPort();
            }
        }
        EventBus.getDefault().post(hostInfoBean, "HostInfoBean");
    }

    /**
     * 初始化链接主机信息，默认当前服务器作为主机
     */
    public void initHostInfo() {
        AllHostInfoBean allHostInfoBean = UserSession.getAllHostInfoBean();//取出历史主机信息对象

        if (allHostInfoBean != null) {
            LogUtils.dTag("BaseApplication", "allHostInfoBean.allHost.size = " + allHostInfoBean.allHost.size());
            for(HostInfoBean hostBean : allHostInfoBean.allHost){
                // Only the first saved entry that has an IP and isDefault equal to "1" is used.
                if(!TextUtils.isEmpty(hostBean.getIp()) && TextUtils.equals(hostBean.getIsDefault(), "1")){
                    setHostInfoBean2(hostBean);
                    break;
                }
            }
        }

        //没有默认主机时，从主机列表中选择IP与默认地址相同的主机，找不到则取第一个
        if (hostInfoBean == null) {
            List<HostInfoBean> hostInfoBeanList = DictionaryData.getHostInfoList();
            HttpUrl hostUrl = HttpUrl.parse("http://203.0.113.10");
            int index = 0;
            for (int i = 0; i < hostInfoBeanList.size(); i++) {
                HostInfoBean hostInfoBean = hostInfoBeanList.get(i);
                // Compares against the host part of the fixed default URL. With no match, index
                // stays 0, and an empty list makes get(0) throw.
                if (TextUtils.equals(hostInfoBean.getIp(), hostUrl.host())) {
                    index = i;
                    break;
                }
            }
            setHostInfoBean2(hostInfoBeanList.get(index));
        }
    }

    public String getHostString() {
        return hostString;
    }

    public String getHostUrl() {
        return hostString;
    }

    public String getHostAddress() {
        return hostString;
    }
}

/*
 * Wraps a public list of HostInfoBean entries that starts as an empty, mutable ArrayList.
 */
package com.ralmetia.commmodule.bean;

import java.util.ArrayList;
import java.util.List;

public class AllHostInfoBean {
    public List<HostInfoBean> allHost=new ArrayList<>();//所有主机
}

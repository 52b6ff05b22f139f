/*
 * Holds fixed display labels for form choices and the built-in list of server hosts. The label
 * arrays are public, static and mutable, so a change made by any caller is seen everywhere.
 * getDefaultHosts builds fresh HostInfoBean objects on each call, and getHosts and getHostInfoList
 * both delegate to it.
 */
package com.ralmetia.commmodule.utils;

import com.ralmetia.commmodule.bean.HostInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 字典数据
 */
public class DictionaryData {
    /**
     * If callers keep array indexes rather than labels, inserting or reordering entries shifts
     * every later index; appending at the end keeps existing indexes stable.
     */
    public static String[] regionTypes = {"省内城镇", "省内农村", "省外城镇", "省外农村", "其他"};
    public static String[] maritalStatus = {"未婚", "已婚", "离婚", "丧偶", "其他"};
    public static String[] educationLevels = {
            "博士", "研究生", "本科", "大专", "中专或中技",
            "技工学校", "高中", "初中", "小学", "文盲或半文盲",
            "义务教育在读", "其他"
    };
    public static String[] occupations = {
            "国家公务员", "专业技术员", "职员", "企业管理人员", "工人", "农民",
            "学生", "现役军人", "自由职业者", "个体经营者", "无业人员",
            "退/离休人员", "其他"
    };
    public static String[] accommodationTypes = {
            "租赁房屋", "旅店", "居民家中", "单位/学校", "工地现场", "自购房", "其他"};
    public static String[] nationalities = {
            "大陆", "香港", "澳门", "台湾", "外国", "无国籍"
    };
    public static String[] visitPurposes = {
            "务工", "旅游观光", "治病疗养", "务农", "经商", "服务", "因公出差",
            "借读培训 ", "保姆", "投靠亲友", "探亲访友", "其他"
    };
    public static String[] relationships = {
            "父母", "配偶", "子女", "其他亲属", "非亲属", "参照人"
    };
    /**
     * These labels carry a two-digit code prefix inside the string itself, so a caller that needs
     * only the code must split it out of the label.
     */
    public static String[] politicalStatuses = {"01 中共党员", "02 中共预备党员", "03共青团员",
            "04 民革党员", "05 民盟盟员", "06 民建会员",
            "07 民进会员", "08 农工党党员", "09 致公党党员", "10 九三学社社员", "11 台盟盟员",
            "12 无党派人士", "13 群众"
    };
    public static String[] industries = {
            "农/林/牧/渔业", "采矿业", "制造业", "电力/热力/燃气及水生产和供应业",
            "建筑业", "批发和零售业", "交通运输", "仓储和邮政业", "住宿和餐饮业", "信息传输/软件和信息技术服务业",
            "金融业", "房地产业", "租赁和商务服务业", "科学研究和技术服务业", "水利/环境和公共设施管理业",
            "居民服务/修理和其他服务业", "教育", "卫生和社会工作", "文化/体育和娱乐业", "公共管理/社会保障和社会组织", "国际组织"
    };
    public static String[] housingTypes = {
            "学校宿舍", "单位内部", "居民家中", "自购房", "租赁房屋", "工地现场", "其他"
    };
    public static String[] technicalTitles = {
            "正高级", "副高级", "中级", "初级"
    };

    /**
     * Gets default hosts.
     * 获取默认服务器列表
     *
     * @return the default hosts
     */
    public static List<HostInfoBean> getDefaultHosts() {
        // A new list and new beans are built on every call, so callers may sort or edit the result
        // without affecting later calls.
        List<HostInfoBean> hosts = new ArrayList<>();
        HostInfoBean bean0 = new HostInfoBean();
        bean0.setHostName("示例主机92");
        bean0.setIp("203.0.113.92");
        bean0.setPort("80");
        bean0.setScheme("http");
        // All five entries use the same isDefault value "2", plain http and port 80, so these
        // fields do not set any one of them apart.
        bean0.setIsDefault("2");
        hosts.add(bean0);
        HostInfoBean bean3 = new HostInfoBean();
        bean3.setHostName("示例主机66");
        bean3.setIp("203.0.113.66");
        bean3.setPort("80");
        bean3.setScheme("http");
        bean3.setIsDefault("2");
        hosts.add(bean3);
        HostInfoBean bean1 = new HostInfoBean();
        bean1.setHostName("示例主机157");
        bean1.setIp("203.0.113.157");
        bean1.setPort("80");
        bean1.setScheme("http");
        bean1.setIsDefault("2");
        hosts.add(bean1);
        HostInfoBean bean = new HostInfoBean();
        bean.setHostName("示例主机159");
        bean.setIp("192.168.3.159");
        bean.setPort("80");
        bean.setScheme("http");
        bean.setIsDefault("2");
        hosts.add(bean);
        HostInfoBean bean2 = new HostInfoBean();
        bean2.setHostName("示例主机38");
        bean2.setIp("192.168.6.38");
        bean2.setPort("80");
        bean2.setScheme("http");
        bean2.setIsDefault("2");
        hosts.add(bean2);
        // List order follows the add calls, not the variable names: bean0, bean3, bean1, bean,
        // bean2. Index 0 is therefore the host named 92, and index 4 the host named 38.
        return hosts;
    }

    /**
     * Same as {@link #getDefaultHosts()}: the hosts the host-selection dialog offers.
     */
    public static List<HostInfoBean> getHosts() {
        return getDefaultHosts();
    }

    /**
     * Same as {@link #getDefaultHosts()}: the hosts to fall back on when no host is saved.
     */
    public static List<HostInfoBean> getHostInfoList() {
        return getDefaultHosts();
    }
}

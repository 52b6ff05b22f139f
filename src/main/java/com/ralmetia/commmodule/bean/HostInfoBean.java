/*
 * Serializable description of one server host: display name, address, optional port and scheme,
 * and a String flag for the selected host. It has plain getters, setters and toString.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 可连接的服务器主机. isDefault 为 "1" 的是当前选用的主机.
 */
public class HostInfoBean implements Serializable {
    // 显示名称
    private String hostName;
    // 主机地址
    private String ip;
    // 端口, 可为空
    private String port;
    // http 或 https, 可为空
    private String scheme;
    // "1" 默认主机, 其它值不是
    private String isDefault;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * The port and the scheme may be null or empty. Nothing here fills in a default for either.
     */
    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * The flag is a String, not a boolean. Only "1" marks the selected host, so "true", "0" or
     * null do not.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public String toString() {
        // Prints every field as stored, so an empty port shows as "port=" and a missing one as
        // "port=null".
        return "HostInfoBean{" +
                "hostName=" + hostName +
                ", ip=" + ip +
                ", port=" + port +
                ", scheme=" + scheme +
                ", isDefault=" + isDefault +
                '}';
    }
}

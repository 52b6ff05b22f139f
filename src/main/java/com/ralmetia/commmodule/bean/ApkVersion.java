/*
 * Serializable holder for the newest package version reported by the server: name, notes, download
 * address and size, with getters, setters and toString.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 服务器上最新的安装包版本信息.
 */
public class ApkVersion implements Serializable {
    // 版本名, 如 1.2.0
    private String version;
    // 更新说明
    private String content;
    // 安装包下载地址
    private String url;
    // 安装包大小, 字节数
    private String size;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The size stays a String, so turning it into a number is left to the caller.
     */
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // Used for logging; every field is printed as is, null included.
        return "ApkVersion{" +
                "version=" + version +
                ", content=" + content +
                ", url=" + url +
                ", size=" + size +
                '}';
    }
}

/*
 * Serializable holder for one banner ad, either filled from the server or built locally as a
 * default. It has plain getters and setters and a toString that lists every field.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 一条广告(首页轮播): 服务器给出图片、链接、标题和摘要; 本地默认广告只带一个 drawable 资源 (nativeDefault 为 true).
 */
public class Adv implements Serializable {
    private String id;
    private String title;
    // 摘要, 分享时作为正文
    private String abs;
    // 图片地址, 相对于主机地址
    private String image;
    // 详情页地址, 相对于主机地址
    private String url;
    // true 时显示 localRes, 不加载网络图片
    private boolean nativeDefault;
    /**
     * A drawable resource id, 0 until set. It is only meaningful when nativeDefault is true.
     */
    private int localRes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbs() {
        return abs;
    }

    public void setAbs(String abs) {
        this.abs = abs;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Defaults to false, so an entry from the server counts as a network-image ad unless this is
     * set.
     */
    public boolean isNativeDefault() {
        return nativeDefault;
    }

    public void setNativeDefault(boolean nativeDefault) {
        this.nativeDefault = nativeDefault;
    }

    public int getLocalRes() {
        return localRes;
    }

    public void setLocalRes(int localRes) {
        this.localRes = localRes;
    }

    /**
     * Prints every field, with unset strings shown as null. For example, a local default ad prints
     * image=null together with its localRes id.
     */
    @Override
    public String toString() {
        return "Adv{" +
                "id=" + id +
                ", title=" + title +
                ", abs=" + abs +
                ", image=" + image +
                ", url=" + url +
                ", nativeDefault=" + nativeDefault +
                ", localRes=" + localRes +
                '}';
    }
}

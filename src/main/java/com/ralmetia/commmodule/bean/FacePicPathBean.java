/*
 * Serializable holder for the single face photo path returned by the server, with a getter, a
 * setter and toString.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 绑定人脸照片后服务器返回的照片路径.
 */
public class FacePicPathBean implements Serializable {
    private String face;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    @Override
    public String toString() {
        return "FacePicPathBean{" +
                "face=" + face +
                '}';
    }
}

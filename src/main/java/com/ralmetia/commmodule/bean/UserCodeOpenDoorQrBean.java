/*
 * Wraps the one qrcode string returned for a user's door code. The getter and setter pass it
 * through unchanged, and toString shows it unquoted.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 服务器生成的用户开门二维码内容.
 */
public class UserCodeOpenDoorQrBean implements Serializable {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    @Override
    public String toString() {
        return "UserCodeOpenDoorQrBean{" +
                "qrcode=" + qrcode +
                '}';
    }
}

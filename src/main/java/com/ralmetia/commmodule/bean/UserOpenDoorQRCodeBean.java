/*
 * Holds the content of a user's door QR code: a type marker, the user code, the creation time as
 * text, and a list of device grants. Each grant is a nested KeyInfo with a device number and an
 * end time. Every value is a string, so any parsing is left to whoever reads the bean.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户出示给门禁扫描的开门二维码内容: 用户、授权设备及生成时间.
 */
public class UserOpenDoorQRCodeBean implements Serializable {
    // "1" 用户码
    private String type;
    // 用户 id
    private String userCode;
    // 生成时间, 毫秒
    private String createQrCodeTime;
    private List<KeyInfo> keyInfoList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getCreateQrCodeTime() {
        return createQrCodeTime;
    }

    public void setCreateQrCodeTime(String createQrCodeTime) {
        this.createQrCodeTime = createQrCodeTime;
    }

    public List<KeyInfo> getKeyInfoList() {
        return keyInfoList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setKeyInfoList(List<KeyInfo> keyInfoList) {
        this.keyInfoList = keyInfoList;
    }

    @Override
    public String toString() {
        // The list prints through List.toString. KeyInfo defines no toString, so each entry
        // appears as its class name and hash.
        return "UserOpenDoorQRCodeBean{" +
                "type=" + type +
                ", userCode=" + userCode +
                ", createQrCodeTime=" + createQrCodeTime +
                ", keyInfoList=" + keyInfoList +
                '}';
    }

    /**
     * 一个授权设备.
     */
    public static class KeyInfo implements Serializable {
        // 设备号
        private String deviceNo;
        // 授权截止时间
        private String endTime;

        public String getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}

/*
 * Holds the single file name returned after an upload. The setter stores the value unchanged, and
 * toString prints it, or null when it is unset.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 上传文件后服务器返回的文件名.
 */
public class UploadFileResultBean implements Serializable {
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return "UploadFileResultBean{" +
                "fileName=" + fileName +
                '}';
    }
}

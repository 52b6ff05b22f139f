/*
 * Generic reply envelope in which T types the payload, so one class serves every call. It holds
 * the reply as plain fields with getters and setters and applies no rule of its own, so every
 * reading of the code is left to the caller.
 */
package com.ralmetia.commmodule.entity;

import java.io.Serializable;

/**
 * The envelope of every server reply: a code (200 = success, 403 = session expired, anything
 * else a failure described by message), the message, the payload and, for lists and checks, a
 * total.
 *
 * @param <T> the payload type
 */
public class JsonMsg<T> implements Serializable {
    private int code;
    private String message;
    private T data;
    /**
     * When it is never set it stays 0, which cannot be told apart from a real total of zero.
     */
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "JsonMsg{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", total=" + total +
                '}';
    }
}

/*
 * Serializable details of one payment order: status, order type, payment method, time, two
 * reference numbers and amount. It has getters, setters and toString.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 一笔支付订单的详情.
 */
public class OrderDetailBean implements Serializable {
    // 0 支付失败, 1 已支付
    private String status;
    // 0 代客缴费, 1 储值卡充值, 2 月卡续费
    private String orderType;
    // 1 微信, 2 支付宝
    private String payType;
    // 支付时间, 毫秒
    private long createTime;
    // 支付单号
    private String tranNo;
    // 商户单号
    private String outTradeNo;
    // 金额
    private String amount;

    /**
     * The status, order type and payment method are String codes, so callers compare them as text,
     * for example "1".equals(getStatus()) for a paid order.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Unlike the other fields, the time is a long in milliseconds. It stays 0 when never set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTranNo() {
        return tranNo;
    }

    public void setTranNo(String tranNo) {
        this.tranNo = tranNo;
    }

    /**
     * Two separate references are kept: the payment number and the merchant order number. Neither
     * is derived from the other here.
     */
    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    /**
     * The amount is a String as received, so a sum of several orders must parse each one.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        // Prints all seven fields, with the time as its raw millisecond number.
        return "OrderDetailBean{" +
                "status=" + status +
                ", orderType=" + orderType +
                ", payType=" + payType +
                ", createTime=" + createTime +
                ", tranNo=" + tranNo +
                ", outTradeNo=" + outTradeNo +
                ", amount=" + amount +
                '}';
    }
}

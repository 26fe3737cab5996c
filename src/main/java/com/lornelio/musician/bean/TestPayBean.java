/*
 * Holds payment and order values: code, use code, price, time, order number, status code and order
 * type, each with a getter and setter. Unlike TestKjBean it is not Serializable, and no value is
 * checked or derived here.
 */
package com.lornelio.musician.bean;

public class TestPayBean {

    private String code;
    private int orderType;

    public String getProductExplain() {
        return productExplain;
    }

    public void setProductExplain(String productExplain) {
        this.productExplain = productExplain;
    }

    private String productExplain;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getUseCode() {
        return useCode;
    }

    public void setUseCode(int useCode) {
        this.useCode = useCode;
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(double paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayStatusCode() {
        return payStatusCode;
    }

    public void setPayStatusCode(int payStatusCode) {
        this.payStatusCode = payStatusCode;
    }

    /**
     * Declared after the accessors; Java lets methods name fields declared further down, so this
     * ordering has no effect.
     */
    private int useCode;
    /**
     * Stays 0.0 until setPaymentPrice runs.
     */
    private double paymentPrice;
    private String payTime;
    private String orderNo;
    private int payStatusCode;
}

/*
 * Holds one mall exchange order: order identity and status, the product's title, image and price,
 * consignee and address, and shipping details. Each field is private with a plain getter and
 * setter that do no checks, so a field never set stays null or 0.
 */
package com.lornelio.musician.bean;

/**
 * 类功能描述：商城兑换记录实体类
 */
public class JfOrderDetail {

    private String addressDetail;
    private String addressName;
    private String consigneeName;
    private String consigneePhone;
    /**
     * Kept as a string, not parsed into a date.
     */
    private String jfOrderDealTime;
    /**
     * The order has both an int id and a string number; they are separate fields, and neither is
     * derived from the other.
     */
    private int jfOrderId;
    private String jfOrderNo;
    private int jfOrderNumber;
    /**
     * A raw int; no meaning for its values is defined here.
     */
    private int jfOrderStatus;
    private String jfProductImg;
    /**
     * The price is text, so it must be parsed before any arithmetic.
     */
    private String jfProductPrice;
    private String jfProductTitle;
    /**
     * Shipping company and document number; both stay null until set.
     */
    private String logisticsCompany;
    private String logisticsDocumentNumber;
    /**
     * productInfo and productInfoForJson are independent strings; setting one does not update the
     * other.
     */
    private String productInfo;
    private String productInfoForJson;

    /**
     * Lets an order be created empty and then filled through the setters.
     */
    public JfOrderDetail() {
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getJfProductTitle() {
        return jfProductTitle;
    }

    public void setJfProductTitle(String jfProductTitle) {
        this.jfProductTitle = jfProductTitle;
    }

    public int getJfOrderNumber() {
        return jfOrderNumber;
    }

    public void setJfOrderNumber(int jfOrderNumber) {
        this.jfOrderNumber = jfOrderNumber;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getJfProductPrice() {
        return jfProductPrice;
    }

    public void setJfProductPrice(String jfProductPrice) {
        this.jfProductPrice = jfProductPrice;
    }

    public String getJfProductImg() {
        return jfProductImg;
    }

    public void setJfProductImg(String jfProductImg) {
        this.jfProductImg = jfProductImg;
    }

    public String getProductInfoForJson() {
        return productInfoForJson;
    }

    public void setProductInfoForJson(String productInfoForJson) {
        this.productInfoForJson = productInfoForJson;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsDocumentNumber() {
        return logisticsDocumentNumber;
    }

    public void setLogisticsDocumentNumber(String logisticsDocumentNumber) {
        this.logisticsDocumentNumber = logisticsDocumentNumber;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getJfOrderDealTime() {
        return jfOrderDealTime;
    }

    public void setJfOrderDealTime(String jfOrderDealTime) {
        this.jfOrderDealTime = jfOrderDealTime;
    }

    public int getJfOrderId() {
        return jfOrderId;
    }

    public void setJfOrderId(int jfOrderId) {
        this.jfOrderId = jfOrderId;
    }

    public int getJfOrderStatus() {
        return jfOrderStatus;
    }

    public void setJfOrderStatus(int jfOrderStatus) {
        this.jfOrderStatus = jfOrderStatus;
    }

    public String getJfOrderNo() {
        return jfOrderNo;
    }

    public void setJfOrderNo(String jfOrderNo) {
        this.jfOrderNo = jfOrderNo;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}

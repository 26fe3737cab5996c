/*
 * One purchasable specification of a course, with an id, a name, a current and an original price,
 * and a check flag that exists only on the client.
 */
package com.lornelio.musician.bean;

/**
 * 音基课程商品规格
 */
public class MusicBaseDetails {

    private int id;
    private String specificationName;
    /**
     * Prices are doubles, so adding several specs can show binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double price;
    private double originalPrice;
    /** 本地选中状态 */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

/*
 * Holds one points record: creation time, ids, integralnumber, a rewardstatus code, member type,
 * product fields, price and inventory. It implements Parcelable. writeToParcel and the protected
 * Parcel constructor, reached through CREATOR, move all sixteen fields in one shared order that
 * differs from declaration order, so any change must be made in both methods at the same position.
 * getDisplayStatus turns rewardstatus into a fixed Chinese label for display.
 */
package com.lornelio.musician.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardPointDetail implements Parcelable {

    private String createTime;
    private int id;
    private int integralnumber;
    private int rewardstatus;
    private int userId;
    private int memberType;
    /**
     * A single String despite its name; it is parcelled with writeString right after memberType.
     */
    private String jfProductImgList;

    public int getJfCommodityInventory() {
        return jfCommodityInventory;
    }

    public void setJfCommodityInventory(int jfCommodityInventory) {
        this.jfCommodityInventory = jfCommodityInventory;
    }

    private int jfCommodityInventory;

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    private String rewardName;

    public int getJfOrderId() {
        return jfOrderId;
    }

    public void setJfOrderId(int jfOrderId) {
        this.jfOrderId = jfOrderId;
    }

    private int jfOrderId;

    public String getJfProductIntroduce() {
        return jfProductIntroduce;
    }

    public void setJfProductIntroduce(String jfProductIntroduce) {
        this.jfProductIntroduce = jfProductIntroduce;
    }

    private String jfProductIntroduce;

    public int getJfProductId() {
        return jfProductId;
    }

    public void setJfProductId(int jfProductId) {
        this.jfProductId = jfProductId;
    }

    private int jfProductId;
    public int getJfProductPrice() {
        return jfProductPrice;
    }

    public void setJfProductPrice(int jfProductPrice) {
        this.jfProductPrice = jfProductPrice;
    }

    /**
     * An int, while price below is a separate float; the two are written at different places in
     * the Parcel.
     */
    private int jfProductPrice;
    public String getJfProductImg() {
        return jfProductImg;
    }

    /**
     * A float, so it goes through writeFloat and readFloat and keeps only float precision: 9.99
     * comes back as the nearest float value, not exactly 9.99.
     */
    private float price;

    public float getPrice() {
        return price;
    }
    public void setPrice(float price) {
        this.price = price;
    }

    public void setJfProductImg(String jfProductImg) {
        this.jfProductImg = jfProductImg;
    }

    private String jfProductImg;

    public String getJfProductTitle() {
        return jfProductTitle;
    }

    public void setJfProductTitle(String jfProductTitle) {
        this.jfProductTitle = jfProductTitle;
    }

    private String jfProductTitle;

    /**
     * Leaves ints at 0, price at 0.0f and Strings null; with rewardstatus at 0, getDisplayStatus
     * then returns the points-spent label.
     */
    public RewardPointDetail() {

    }

    /**
     * Reads in writeToParcel's order: createTime, id, integralnumber, rewardstatus, userId, then
     * the product price, image, title, id, introduce and order id, rewardName, price, memberType,
     * jfProductImgList and last jfCommodityInventory. A read out of step shifts every later value
     * onto the wrong bytes.
     */
    protected RewardPointDetail(Parcel in) {
        createTime = in.readString();
        id = in.readInt();
        integralnumber = in.readInt();
        rewardstatus = in.readInt();
        userId = in.readInt();
        jfProductPrice = in.readInt();
        jfProductImg = in.readString();
        jfProductTitle = in.readString();
        jfProductId = in.readInt();
        jfProductIntroduce = in.readString();
        jfOrderId = in.readInt();
        rewardName = in.readString();
        price = in.readFloat();
        memberType = in.readInt();
        jfProductImgList = in.readString();
        jfCommodityInventory = in.readInt();
    }

    /**
     * A new field must be written here at the same position the Parcel constructor reads it, or
     * every value after it is read wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeInt(id);
        dest.writeInt(integralnumber);
        dest.writeInt(rewardstatus);
        dest.writeInt(userId);
        dest.writeInt(jfProductPrice);
        dest.writeString(jfProductImg);
        dest.writeString(jfProductTitle);
        dest.writeInt(jfProductId);
        dest.writeString(jfProductIntroduce);
        dest.writeInt(jfOrderId);
        dest.writeString(rewardName);
        dest.writeFloat(price);
        dest.writeInt(memberType);
        dest.writeString(jfProductImgList);
        dest.writeInt(jfCommodityInventory);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<RewardPointDetail> CREATOR = new Creator<RewardPointDetail>() {
        @Override
        public RewardPointDetail createFromParcel(Parcel in) {
            return new RewardPointDetail(in);
        }

        @Override
        public RewardPointDetail[] newArray(int size) {
            return new RewardPointDetail[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIntegralnumber() {
        return integralnumber;
    }

    public void setIntegralnumber(int integralnumber) {
        this.integralnumber = integralnumber;
    }

    public int getRewardstatus() {
        return rewardstatus;
    }

    public void setRewardstatus(int rewardstatus) {
        this.rewardstatus = rewardstatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getJfProductImgList() {
        return jfProductImgList;
    }

    public void setJfProductImgList(String jfProductImgList) {
        this.jfProductImgList = jfProductImgList;
    }

    /**
     * Maps rewardstatus 0 to "积分消费" (points spent), 1 to "练琴时长" (practice time), 2 to "补偿积分"
     * (compensation points) and 3 to "评价积分" (evaluation points). Any other value, such as 4 or -1,
     * matches no case and keeps the starting "积分消费", so unknown codes show the same label as 0.
     */
    public String getDisplayStatus() {
        String type = "积分消费";
        switch (rewardstatus) {
            case 0:
                type = "积分消费";
                break;
            case 1:
                type = "练琴时长";
                break;
            case 2:
                type = "补偿积分";
                break;
            case 3:
                type = "评价积分";
                break;
        }
        return type;
    }

}

/*
 * One person a device is shared with, holding an id, name, phone, avatar and creation time.
 */
package com.lornelio.musician.bean;

/**
 * 设备共享人
 */
public class SharePersonBean {

    private int id;
    /**
     * This field is public and also exposed through getName/setName, so code may read or write it
     * either way with the same effect.
     */
    public String name;
    private String phone;
    private String avatar;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

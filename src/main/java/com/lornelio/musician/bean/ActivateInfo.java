/*
 * Holds two strings of activation data, member info and user info, with plain accessors and a
 * toString that prints both quoted, with null printed as null.
 */
package com.lornelio.musician.bean;

/**
 * 激活信息实体类
 */

public class ActivateInfo {

    private String membersInfo;
    private String userInfo;

    @Override
    public String toString() {
        return "ActivateInfo{" +
                "membersInfo='" + membersInfo + '\'' +
                ", userInfo='" + userInfo + '\'' +
                '}';
    }

    public String getMembersInfo() {
        return membersInfo;
    }

    public void setMembersInfo(String membersInfo) {
        this.membersInfo = membersInfo;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}

/*
 * Parcelable profile record for the signed-in user: numeric id, phone, username, realname, avatar
 * address and a sex code. The sex code has no getter; callers read it only as text through
 * getDisplaySex. The parcel holds userId, phone, username, realname, avatar and sex in that order.
 * The parcel constructor and writeToParcel must keep that order and those types.
 */
package com.lornelio.musician.splash;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * /api/user/infov2 的 userInfo
 */
public class UserInfo implements Parcelable {

    /**
     * The two sex codes that getDisplaySex turns into labels.
     */
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    private int userId;
    private String phone;
    private String username;/*展示为ID号*/
    private String realname;/*昵称*/
    private String avatar;
    /**
     * Holds SEX_MALE, SEX_FEMALE or any other int, such as 0 when never set.
     */
    private int sex;

    public UserInfo() {

    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getDisplaySex() {
        // Maps the code to a label: 1 gives the male label, 2 the female label, and every other
        // value, including the default 0, gives the not-set label.
        switch (sex) {
            case SEX_MALE:
                return "男";
            case SEX_FEMALE:
                return "女";
            default:
                return "未设置";
        }
    }

    /**
     * Reads two ints and four strings in writeToParcel's order; any mismatch would shift every
     * later field.
     */
    protected UserInfo(Parcel in) {
        userId = in.readInt();
        phone = in.readString();
        username = in.readString();
        realname = in.readString();
        avatar = in.readString();
        sex = in.readInt();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(phone);
        dest.writeString(username);
        dest.writeString(realname);
        dest.writeString(avatar);
        dest.writeInt(sex);
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "userId=" + userId +
                ", phone='" + phone + '\'' +
                ", username='" + username + '\'' +
                ", realname='" + realname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                '}';
    }
}

/*
 * Carries the access and refresh token pair as a Parcelable so it can travel in an Intent or
 * Bundle. The parcel holds accessToken first and refreshToken second. The parcel constructor and
 * writeToParcel must keep that order, including when a field is added.
 */
package com.lornelio.musician.splash;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录/刷新token接口返回的授权凭证，保存在 StorageUtils(authinfo) 中
 */
public class LoginVerifyResult implements Parcelable {

    private String accessToken;
    private String refreshToken;

    public LoginVerifyResult() {

    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; reversing either side
     * would swap the two tokens.
     */
    protected LoginVerifyResult(Parcel in) {
        accessToken = in.readString();
        refreshToken = in.readString();
    }

    public static final Creator<LoginVerifyResult> CREATOR = new Creator<LoginVerifyResult>() {
        @Override
        public LoginVerifyResult createFromParcel(Parcel in) {
            return new LoginVerifyResult(in);
        }

        @Override
        public LoginVerifyResult[] newArray(int size) {
            return new LoginVerifyResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
    }
}

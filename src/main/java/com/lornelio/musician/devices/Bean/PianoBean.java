/*
 * Parcelable value object for one keyboard reading: the min and max stroke resistance across the
 * key set, the pressed key's id and value, and two reply codes. Parcel data is read back by
 * position, so writeToParcel and the Parcel constructor must keep the same field order (bzmax,
 * bzmin, code, keyid, keyvalues, msg) with matching double and int calls. A field added to one of
 * them must be added to the other at the same place.
 */
package com.lornelio.musician.devices.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PianoBean implements Parcelable {
    /**
     * 整组键盘的最大（最小）点划阻值
     */
    private double bzmax;
    private double bzmin;
    /**
     * 指令回复码
     */
    private int code;
    /**
     * 当前按下琴键的id标号
     */
    private int keyid;
    /**
     * 当前按下琴键的点划值
     */
    private double keyvalues;
    /**
     * 信息回复码
     */
    private int msg;

    /**
     * No-arg constructor leaves every number at 0 until the setters fill it.
     */
    public PianoBean() {
    }

    public double getBzmax() {
        return bzmax;
    }

    public void setBzmax(double bzmax) {
        this.bzmax = bzmax;
    }

    public double getBzmin() {
        return bzmin;
    }

    public void setBzmin(double bzmin) {
        this.bzmin = bzmin;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getKeyid() {
        return keyid;
    }

    public void setKeyid(int keyid) {
        this.keyid = keyid;
    }

    public double getKeyvalues() {
        return keyvalues;
    }

    public void setKeyvalues(double keyvalues) {
        this.keyvalues = keyvalues;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    /**
     * Static accessor that returns the same CREATOR instance the Parcelable framework uses.
     */
    public static Creator<PianoBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String toString() {
        return "PianoBean{" +
                "bzmax=" + bzmax +
                ", bzmin=" + bzmin +
                ", code=" + code +
                ", keyid=" + keyid +
                ", keyvalues=" + keyvalues +
                ", msg=" + msg +
                '}';
    }

    /**
     * Used by the framework to rebuild instances: createFromParcel delegates to the protected
     * Parcel constructor, and newArray returns an array of the requested size whose slots are all
     * null.
     */
    public static final Creator<PianoBean> CREATOR = new Creator<PianoBean>() {
        @Override
        public PianoBean createFromParcel(Parcel in) {
            return new PianoBean(in);
        }

        @Override
        public PianoBean[] newArray(int size) {
            return new PianoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.bzmax);
        dest.writeDouble(this.bzmin);
        dest.writeInt(this.code);
        dest.writeInt(this.keyid);
        dest.writeDouble(this.keyvalues);
        dest.writeInt(this.msg);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; for example, reading keyid before code
     * would swap those two ints with no error.
     */
    protected PianoBean(Parcel in) {
        this.bzmax = in.readDouble();
        this.bzmin = in.readDouble();
        this.code = in.readInt();
        this.keyid = in.readInt();
        this.keyvalues = in.readDouble();
        this.msg = in.readInt();
    }
}

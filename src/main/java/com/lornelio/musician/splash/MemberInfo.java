/*
 * Membership record that Android can pass between components as a Parcelable. Plain getters and
 * setters hold the fields. writeToParcel writes them in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.lornelio.musician.splash;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberInfo implements Parcelable {

    private int daysRemaining;
    private boolean expired;
    private String memberEndTime;
    private int memberId;
    private int memberJoinType;
    private String memberStartTime;
    private int timeType;
    private int type;
    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public MemberInfo() {

    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }

    public void setMemberEndTime(String memberEndTime) {
        this.memberEndTime = memberEndTime;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberJoinType() {
        return memberJoinType;
    }

    public void setMemberJoinType(int memberJoinType) {
        this.memberJoinType = memberJoinType;
    }

    public String getMemberStartTime() {
        return memberStartTime;
    }

    public void setMemberStartTime(String memberStartTime) {
        this.memberStartTime = memberStartTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads must follow writeToParcel exactly; swapping two int reads, such as memberId and
     * memberJoinType, would silently exchange their values.
     */
    protected MemberInfo(Parcel in) {
        daysRemaining = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        expired = in.readByte() != 0;
        memberEndTime = in.readString();
        memberId = in.readInt();
        memberJoinType = in.readInt();
        memberStartTime = in.readString();
        timeType = in.readInt();
        type = in.readInt();
        tips = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR field to rebuild single instances and
     * typed arrays.
     */
    public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
        @Override
        public MemberInfo createFromParcel(Parcel in) {
            return new MemberInfo(in);
        }

        @Override
        public MemberInfo[] newArray(int size) {
            return new MemberInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the Parcel
        // constructor.
        dest.writeInt(daysRemaining);
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeString(memberEndTime);
        dest.writeInt(memberId);
        dest.writeInt(memberJoinType);
        dest.writeString(memberStartTime);
        dest.writeInt(timeType);
        dest.writeInt(type);
        dest.writeString(tips);
    }
}

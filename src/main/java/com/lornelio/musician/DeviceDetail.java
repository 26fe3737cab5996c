/*
 * Holds one device record and can pass it between Android components as a Parcelable. The Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them. Apart from
 * plain getters and setters, two helpers turn stored numbers into display text: getDisplayDuration
 * builds a usage-time label from duration, and getDisplayType builds an instrument name from
 * instrumentsType.
 */
package com.lornelio.musician;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceDetail implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; createFromParcel hands the work to
     * the protected Parcel constructor, so any change to the field order is made there and in
     * writeToParcel.
     */
    public static final Creator<DeviceDetail> CREATOR = new Creator<DeviceDetail>() {
        @Override
        public DeviceDetail createFromParcel(Parcel in) {
            return new DeviceDetail(in);
        }

        @Override
        public DeviceDetail[] newArray(int size) {
            // The returned array holds only nulls; the framework fills it.
            return new DeviceDetail[size];
        }
    };
    private String avatar;
    private String birthday;
    private int deivicMemberTime;
    private String deviceId;
    private int deviceTag;
    private int deviceType;
    /**
     * isAdd sits among the first fields in the class but is written and read last in the parcel;
     * parcel position follows writeToParcel, not declaration order.
     */
    private int isAdd;

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }
    private String dispTime;
    private int duration;
    private int evaluationMemberTime;
    private int humidity;
    private int id;
    private int instrumentsType;
    private int isActivation;
    /**
     * The Parcel carries this boolean as a single byte, 1 for true and 0 for false.
     */
    private boolean isEvaluation;
    private String level;
    private int maxScore;
    private String name;
    private int onlineState;
    private int support;
    // 目标分数
    private int target;
    private int temperature;
    private int type;
    private int versionId;
    private String versionName;
    private int deviceVersionId;
    private int onlineStatus;
    private String deviceIcon;

    private String deviceVersionName;

    public String getDeviceVersionName() {
        return deviceVersionName;
    }

    public void setDeviceVersionName(String deviceVersionName) {
        this.deviceVersionName = deviceVersionName;
    }

    // 设备备注
    private String notes;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public DeviceDetail() {
    }

    /**
     * A Parcel stores values without names, so each read must match the write at the same position
     * in writeToParcel. If a field is added, removed or moved on only one side, every later value
     * shifts. For example, an int would be read from where a string was written.
     */
    protected DeviceDetail(Parcel in) {
        avatar = in.readString();
        birthday = in.readString();
        deivicMemberTime = in.readInt();
        deviceId = in.readString();
        deviceTag = in.readInt();
        deviceType = in.readInt();
        dispTime = in.readString();
        duration = in.readInt();
        evaluationMemberTime = in.readInt();
        humidity = in.readInt();
        id = in.readInt();
        instrumentsType = in.readInt();
        isActivation = in.readInt();
        // Any nonzero byte reads back as true, matching the 1 or 0 that writeToParcel writes.
        isEvaluation = in.readByte() != 0;
        level = in.readString();
        maxScore = in.readInt();
        name = in.readString();
        onlineState = in.readInt();
        support = in.readInt();
        target = in.readInt();
        temperature = in.readInt();
        type = in.readInt();
        versionId = in.readInt();
        versionName = in.readString();
        deviceVersionId = in.readInt();
        onlineStatus = in.readInt();
        deviceIcon = in.readString();
        deviceVersionName = in.readString();
        notes = in.readString();
        // isAdd is the last value on both sides; new fields can go after it as long as both
        // methods change together.
        isAdd = in.readInt();
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getDeivicMemberTime() {
        return deivicMemberTime;
    }

    public void setDeivicMemberTime(int deivicMemberTime) {
        this.deivicMemberTime = deivicMemberTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceTag(int deviceTag) {
        this.deviceTag = deviceTag;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDispTime() {
        return dispTime;
    }

    public void setDispTime(String dispTime) {
        this.dispTime = dispTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getEvaluationMemberTime() {
        return evaluationMemberTime;
    }

    public void setEvaluationMemberTime(int evaluationMemberTime) {
        this.evaluationMemberTime = evaluationMemberTime;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInstrumentsType() {
        return instrumentsType;
    }

    public void setInstrumentsType(int instrumentsType) {
        this.instrumentsType = instrumentsType;
    }

    public int getIsActivation() {
        return isActivation;
    }

    public void setIsActivation(int isActivation) {
        this.isActivation = isActivation;
    }

    public boolean isEvaluation() {
        return isEvaluation;
    }

    public void setEvaluation(boolean evaluation) {
        isEvaluation = evaluation;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getDeviceVersionId() {
        return deviceVersionId;
    }

    public void setDeviceVersionId(int deviceVersionId) {
        this.deviceVersionId = deviceVersionId;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    /**
     * duration is treated as seconds. Hours are duration / 3600 and minutes are the remainder /
     * 60; leftover seconds are dropped. For example, 3725 gives 1 hour and 2 minutes, so the text
     * is "已使用：1小时2分钟". For 59, hours is 0, so the hour part is left out and the text is "已使用：0分钟".
     */
    public String getDisplayDuration() {
        int duration = this.duration;
        int hours = duration / 3600;
        int minute = (duration % 3600) / 60;
        StringBuilder builder = new StringBuilder("已使用：");
        builder.append(hours < 1 ? "" : hours + "小时");
        builder.append(minute + "分钟");
        return builder.toString();
    }

    /**
     * Reads instrumentsType, not the separate type field. Codes 1, 2 and 3 map to piano, guzheng
     * and yangqin, and every other value, 0 included, falls through to "其他".
     */
    public String getDisplayType() {
        int type = this.instrumentsType;
        if (type == 1) {
            return "钢琴";
        } else if (type == 2) {
            return "古筝";
        } else if (type == 3) {
            return "扬琴";
        } else {
            return "其他";
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(birthday);
        dest.writeInt(deivicMemberTime);
        dest.writeString(deviceId);
        dest.writeInt(deviceTag);
        dest.writeInt(deviceType);
        dest.writeString(dispTime);
        dest.writeInt(duration);
        dest.writeInt(evaluationMemberTime);
        dest.writeInt(humidity);
        dest.writeInt(id);
        dest.writeInt(instrumentsType);
        dest.writeInt(isActivation);
        // The boolean is stored as a byte because the constructor reads it back with readByte.
        dest.writeByte((byte) (isEvaluation ? 1 : 0));
        dest.writeString(level);
        dest.writeInt(maxScore);
        dest.writeString(name);
        dest.writeInt(onlineState);
        dest.writeInt(support);
        dest.writeInt(target);
        dest.writeInt(temperature);
        dest.writeInt(type);
        dest.writeInt(versionId);
        dest.writeString(versionName);
        dest.writeInt(deviceVersionId);
        dest.writeInt(onlineStatus);
        dest.writeString(deviceIcon);
        dest.writeString(deviceVersionName);
        dest.writeString(notes);
        dest.writeInt(isAdd);
    }
}

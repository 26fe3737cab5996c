/*
 * Getter-and-setter data holder for the player bound to a device. getDisplayType derives a label
 * from type when no display text has been set, and toString prints every raw field.
 */
package com.lornelio.musician.devices.adapter;

/**
 * 设备绑定的演奏者信息 GET /api/device/user/{deviceId}
 */
public class Player {

    private int id;
    private String name;
    private String avatar;
    private String birthday;
    private String level;
    // 每日练琴目标(分钟)
    private int target;
    // 乐器类型 1钢琴 2古筝
    private int type;
    /**
     * May be null, in which case getDisplayType builds the label from type.
     */
    private String displayType;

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A non-null displayType is returned as is, even when empty. Otherwise type 1 maps to "钢琴",
     * type 2 to "古筝", and any other value, including the default 0, to "其他". For example, type 2
     * with no displayType gives "古筝".
     */
    public String getDisplayType() {
        if (displayType != null) {
            return displayType;
        }
        if (type == 1) {
            return "钢琴";
        } else if (type == 2) {
            return "古筝";
        }
        return "其他";
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    /**
     * Prints the raw displayType field, which may be null, not the derived label.
     */
    @Override
    public String toString() {
        return "Player{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", level='" + level + '\'' +
                ", target=" + target +
                ", type=" + type +
                ", displayType='" + displayType + '\'' +
                '}';
    }
}

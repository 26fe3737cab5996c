/*
 * Data holder with the same fields as Device minus createTime, isEvaluation, isHot, isMember and
 * mockMemberNumber, with humidity as a double. It declares no methods, so its private fields are
 * reachable only from inside the class or through reflection.
 */
package com.lornelio.musician.splash;

public class DeviceShared {

    private String avatar;
    private String birthday;
    private int deivicMemberTime;
    private String deviceId;
    private int deviceTag;
    private int deviceType;
    private String dispTime;
    private int duration;
    private int evaluationMemberTime;
    private int fixedType;
    private double humidity;
    private int id;
    private int instrumentsType;
    private int isActivation;
    private String level;
    private int maxScore;
    private String name;
    private int onlineState;
    private int sharesNum;
    private int support;
    private int target;
    private int temperature;
    private int type;
    private int versionId;
    private String versionName;

}

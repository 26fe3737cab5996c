/*
 * Mutable data holder for one device record, with a getter and setter for nearly every field plus
 * three derived checks. isPlayable and isEvaluateable test whether deivicMemberTime or
 * evaluationMemberTime is positive, and isStopped compares type against TYPE_STOPPED. There is no
 * explicit constructor, so a fresh instance has zero ints, null strings and false flags, and all
 * three checks then return false.
 */
package com.lornelio.musician.splash;

public class Device {

   /**
    * Codes for the type field; isStopped reads TYPE_STOPPED.
    */
   public static final int TYPE_OWNER = 1;/*我的设备*/
   public static final int TYPE_STOPPED = 2;/*停工状态*/
   public static final int TYPE_SHARED = 3;/*共享设备*/

    private String avatar;
    private String birthday;
    private String createTime;
    /**
     * Read by isPlayable, where any value above zero counts as playable.
     */
    private int deivicMemberTime;
    private String deviceId;
    private int deviceTag;
    /**
     * Kept apart from type; isStopped never looks at deviceType.
     */
    private int deviceType;
    private String dispTime;
    private int duration;
    /**
     * Read by isEvaluateable, where zero or a negative value means false.
     */
    private int evaluationMemberTime;
    private int fixedType;
    /**
     * Stored as an int here, while DeviceShared keeps humidity as a double.
     */
    private int humidity;
    private int id;
    private int instrumentsType;
    private int isActivation;
    /**
     * A stored flag separate from isEvaluateable, which is derived from evaluationMemberTime, so
     * the two can disagree.
     */
    private boolean isEvaluation;

    private boolean isHot;

    /**
     * Exposed through getIsMember and setIsMember, unlike isHot and isEvaluation, whose accessors
     * are isHot/setHot and isEvaluation/setEvaluation.
     */
    private boolean isMember;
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
    private int mockMemberNumber;

    public boolean isEvaluation() {
        return isEvaluation;
    }

    public void setEvaluation(boolean evaluation) {
        isEvaluation = evaluation;
    }

    public int getMockMemberNumber() {
        return mockMemberNumber;
    }

    public void setMockMemberNumber(int mockMemberNumber) {
        this.mockMemberNumber = mockMemberNumber;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getFixedType() {
        return fixedType;
    }

    public void setFixedType(int fixedType) {
        this.fixedType = fixedType;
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

    public int getSharesNum() {
        return sharesNum;
    }

    public void setSharesNum(int sharesNum) {
        this.sharesNum = sharesNum;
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

    /**
     * Example: evaluationMemberTime 30 gives true, while 0 or -1 gives false; the isEvaluation
     * flag is not consulted.
     */
    public boolean isEvaluateable() {
        return evaluationMemberTime > 0;
    }

    @Override
    public String toString() {
        // Lists every field except isEvaluation, isHot and mockMemberNumber, with string values
        // wrapped in single quotes and null strings printed as null.
        return "Device{" +
                "avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", createTime='" + createTime + '\'' +
                ", deivicMemberTime=" + deivicMemberTime +
                ", deviceId='" + deviceId + '\'' +
                ", deviceTag=" + deviceTag +
                ", deviceType=" + deviceType +
                ", dispTime='" + dispTime + '\'' +
                ", duration=" + duration +
                ", evaluationMemberTime=" + evaluationMemberTime +
                ", fixedType=" + fixedType +
                ", humidity=" + humidity +
                ", id=" + id +
                ", instrumentsType=" + instrumentsType +
                ", isActivation=" + isActivation +
                ", isMember=" + isMember +
                ", level='" + level + '\'' +
                ", maxScore=" + maxScore +
                ", name='" + name + '\'' +
                ", onlineState=" + onlineState +
                ", sharesNum=" + sharesNum +
                ", support=" + support +
                ", target=" + target +
                ", temperature=" + temperature +
                ", type=" + type +
                ", versionId=" + versionId +
                ", versionName='" + versionName + '\'' +
                '}';
    }

    /**
     * Example: deivicMemberTime 1 gives true and 0 gives false; the stored isMember flag is not
     * consulted.
     */
    public boolean isPlayable() {
        return deivicMemberTime>0;
    }

    /**
     * Only type 2 counts as stopped; TYPE_OWNER 1, TYPE_SHARED 3 and an unset 0 all return false.
     */
    public boolean isStopped() {
        return type==TYPE_STOPPED;
    }
}

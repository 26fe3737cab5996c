/*
 * Holds one recording's metadata (ids, names, start and end time strings, duration, score, status
 * code and url) and builds display text from it. getDisplayName, getDisplayTime and
 * getDisplayDuration format serial, the two time strings and the seconds count for showing.
 * getTropyhByScore maps evaluationTotalNumber onto one of three medal mipmap ids, or -1. The
 * STATUS_ constants name seven int states, and the class implements Serializable so whole
 * instances can be passed as a serialized object.
 */
package com.lornelio.musician.bean;

import com.lornelio.musician.R;
import com.lornelio.musician.utils.MyDateUtils;

import java.io.Serializable;

public class RecordItemBean implements Serializable {

    /**
     * Seven status codes numbered 1 to 7; stateCode is a plain int and its setter does not check
     * it against these values.
     */
    public final static int STATUS_RECONGIZING = 1;
    public final static int STATUS_RECONGED = 2;
    public final static int STATUS_WAITING_EVALUATE = 3;

    public final static int STATUS_EVALUATING = 4;
    public final static int STATUS_EVALUATED = 5;
    public final static int STATUS_UNRECONGED = 6;
    public final static int STATUS_FAIL = 7;
    private String audioId;
    private String bookName;
    private String createTime;
    private String deviceId;
    private int integrity;
    private int isEvaluation;
    /**
     * Counted in whole seconds, as getDisplayDuration divides it by 60 to get minutes and seconds.
     */
    private int duration;
    private String endTime;
    /**
     * The score that getTropyhByScore compares against its medal thresholds.
     */
    private int evaluationTotalNumber;
    private int musicId;
    private String musicName;
    private int ownerId;
    private int serial;
    private int stateCode;
    private String strId;
    private int type;
    private String url;

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public int getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(int isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getEvaluationTotalNumber() {
        return evaluationTotalNumber;
    }

    public void setEvaluationTotalNumber(int evaluationTotalNumber) {
        this.evaluationTotalNumber = evaluationTotalNumber;
    }

    public int getMusicId() {
        return musicId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Puts the label "录音：" before the serial number with no padding, so serial 3 gives "录音：3".
     */
    public String getDisplayName() {
        return "录音：" + serial;
    }

    /**
     * Passes createTime and endTime each through MyDateUtils.getTimeStr and joins the two results
     * with a hyphen; how each piece looks depends on that helper.
     */
    public String getDisplayTime() {
        return MyDateUtils.getTimeStr(createTime) + "-" + MyDateUtils.getTimeStr(endTime);
    }

    /**
     * Splits duration into minutes and seconds and pads any part below 10 with a leading zero, so
     * 125 gives "时长：02:05" and 0 gives "时长：00:00". Minutes are not capped or turned into hours:
     * 3725 gives 62:05. A negative duration misses both padding branches, so -5 gives 00:-5.
     */
    public String getDisplayDuration() {
        int min = duration / 60;
        int second = duration % 60;

        return "时长：" + (min > 0 && min < 10 ? ("0" + min) : min == 0 ? "00" : min) +
                ":" + (second > 0 && second < 10 ? ("0" + second) : second == 0 ? "00" : second);
    }


    /**
     * Scores of 95 and up give the gold mipmap, 86 to 94 silver, 80 to 85 copper. Anything lower,
     * including 0 and negative values, gives -1 instead of a resource id, so a caller has to test
     * for -1 before using the result. For example, 90 fails the first test and passes the second,
     * giving silver.
     */
    public int getTropyhByScore() {
        int score = evaluationTotalNumber;
        if (score >= 95) {
            return R.mipmap.score_gold;
        } else if (score >= 86 && score < 95) {
            return R.mipmap.score_silver;
        } else if (score >= 80 && score < 86) {
            return R.mipmap.score_copper;
        } else {
            return -1;
        }
    }

    /**
     * Lists every field except integrity and isEvaluation.
     */
    @Override
    public String toString() {
        return "RecordItemBean{" +
                "audioId='" + audioId + '\'' +
                ", bookName='" + bookName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", duration=" + duration +
                ", endTime='" + endTime + '\'' +
                ", evaluationTotalNumber=" + evaluationTotalNumber +
                ", musicId=" + musicId +
                ", musicName='" + musicName + '\'' +
                ", ownerId=" + ownerId +
                ", serial=" + serial +
                ", stateCode=" + stateCode +
                ", strId='" + strId + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                '}';
    }
}

/*
 * Carries one audio evaluation: integer scores for several dimensions, a total, a trophy value, a
 * creation time, an SVG path and a description, and passes between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * A field added or moved must change in both places at the same position, or every later field is
 * read from the wrong slot. getTrophyByScore turns the total into a trophy image resource.
 */
package com.lornelio.musician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lornelio.musician.R;

/**
 * 音频评测实体类
 */
public class AudioEvaluation implements Parcelable {

    private int completeness;
    private String createTime;
    private int intensity;
    private int intonation;
    private int rhythm;
    private int speed;
    private String svgPath;
    private int totalNumber;
    /**
     * Stored on its own; getTrophyByScore does not read it.
     */
    private int trophy;
    private String describe; // 评测说明

    public AudioEvaluation() {
    }

    protected AudioEvaluation(Parcel in) {
        completeness = in.readInt();
        createTime = in.readString();
        intensity = in.readInt();
        intonation = in.readInt();
        rhythm = in.readInt();
        speed = in.readInt();
        svgPath = in.readString();
        totalNumber = in.readInt();
        trophy = in.readInt();
        describe = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the protected constructor and to
     * allocate typed arrays.
     */
    public static final Creator<AudioEvaluation> CREATOR = new Creator<AudioEvaluation>() {
        @Override
        public AudioEvaluation createFromParcel(Parcel in) {
            return new AudioEvaluation(in);
        }

        @Override
        public AudioEvaluation[] newArray(int size) {
            return new AudioEvaluation[size];
        }
    };

    public int getCompleteness() {
        return completeness;
    }

    public void setCompleteness(int completeness) {
        this.completeness = completeness;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public int getIntonation() {
        return intonation;
    }

    public void setIntonation(int intonation) {
        this.intonation = intonation;
    }

    public int getRhythm() {
        return rhythm;
    }

    public void setRhythm(int rhythm) {
        this.rhythm = rhythm;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getSvgPath() {
        return svgPath;
    }

    public void setSvgPath(String svgPath) {
        this.svgPath = svgPath;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    /**
     * Maps totalNumber to a medal drawable: 95 or more is gold, 86 to 94 silver, 80 to 85 copper,
     * and anything below 80 stays -1. For example 90 fails the first test and passes the second,
     * giving silver, while 79 matches no branch and returns -1.
     */
    public int getTrophyByScore() {
        int scoreSrc = -1;
        if (totalNumber >= 95) {
            scoreSrc = R.mipmap.score_trophy_gold;
        } else if (totalNumber >= 86 && totalNumber < 95) {
            scoreSrc = R.mipmap.score_trophy_silver;
        } else if (totalNumber >= 80 && totalNumber < 86) {
            scoreSrc = R.mipmap.score_copper;
        }
        return scoreSrc;
    }


    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getTrophy() {
        return trophy;
    }

    public void setTrophy(int trophy) {
        this.trophy = trophy;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    public int describeContents() {
        // 0 because only ints and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(completeness);
        dest.writeString(createTime);
        dest.writeInt(intensity);
        dest.writeInt(intonation);
        dest.writeInt(rhythm);
        dest.writeInt(speed);
        dest.writeString(svgPath);
        dest.writeInt(totalNumber);
        dest.writeInt(trophy);
        dest.writeString(describe);
    }

}

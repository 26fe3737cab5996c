/*
 * Carries one audio record: ids, book and music names, creation time, duration, state code, type,
 * URL and an evaluation kept as a single string, and passes between components as a Parcelable.
 * Reading from a Parcel mirrors writeToParcel field by field, so the two must change together.
 * getDisplayDuration is its only derived value and formats duration as minutes and seconds.
 */
package com.lornelio.musician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 音频评测
 */
public class EvaluateResult implements Parcelable {

    private int audioId;
    private String bookName;
    private String createTime;
    private int duration;
    private int musicId;
    private String musicName;
    private int ownerId;
    private int stateCode;
    /**
     * A string identifier kept beside the int audioId; this class does not derive one from the
     * other.
     */
    private String strId;
    private int type;
    private String url;
    /**
     * Kept as raw text; this class does not parse it into an AudioEvaluation.
     */
    private String audioEvaluation;

    public EvaluateResult() {
    }

    protected EvaluateResult(Parcel in) {
        audioId = in.readInt();
        bookName = in.readString();
        createTime = in.readString();
        duration = in.readInt();
        musicId = in.readInt();
        musicName = in.readString();
        ownerId = in.readInt();
        stateCode = in.readInt();
        strId = in.readString();
        type = in.readInt();
        url = in.readString();
        audioEvaluation = in.readString();
    }

    /**
     * Lets Android rebuild an EvaluateResult from a Parcel through the protected constructor and
     * allocate typed arrays.
     */
    public static final Creator<EvaluateResult> CREATOR = new Creator<EvaluateResult>() {
        @Override
        public EvaluateResult createFromParcel(Parcel in) {
            return new EvaluateResult(in);
        }

        @Override
        public EvaluateResult[] newArray(int size) {
            return new EvaluateResult[size];
        }
    };

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public String getAudioEvaluation() {
        return audioEvaluation;
    }

    public void setAudioEvaluation(String audioEvaluation) {
        this.audioEvaluation = audioEvaluation;
    }

    /**
     * Treats duration as seconds: duration / 60 gives whole minutes and the remainder is padded to
     * two digits. For example 125 gives 2:05, 600 gives 10:00 and 59 gives 0:59. Minutes are not
     * turned into hours, so 3725 shows 62:05.
     */
    public String getDisplayDuration() {
        String durationDisplay;
        int remainder = duration % 60;
        durationDisplay = (duration / 60) + ":" + (remainder < 10 ? ("0" + remainder) : remainder);
        return durationDisplay;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(audioId);
        dest.writeString(bookName);
        dest.writeString(createTime);
        dest.writeInt(duration);
        dest.writeInt(musicId);
        dest.writeString(musicName);
        dest.writeInt(ownerId);
        dest.writeInt(stateCode);
        dest.writeString(strId);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(audioEvaluation);
    }
}

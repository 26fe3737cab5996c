/*
 * Holds one description record, with book, music, comment type, evaluation dimension, grade and
 * rate as ints plus the describe text, and passes between components as a Parcelable. Its Parcel
 * constructor and writeToParcel handle the seven fields in the same order. Any field added must be
 * written and read at the same position, or all later fields shift.
 */
package com.lornelio.musician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类功能描述：描述信息
 * {
 * "bookId": 1,
 * "commentType": 1,
 * "describe": "这里是描述信息",
 * "evaluationDimension": 1,
 * "grade": 1,
 * "musicId": 1,
 * "rate": 1
 * }
 */
public class Describe implements Parcelable {

    private int bookId;
    private int commentType;
    private String describe;
    private int evaluationDimension;
    private int grade;
    private int musicId;
    private int rate;

    /**
     * Lets an instance be created empty and filled through setters, which the Parcel constructor
     * alone would not allow.
     */
    public Describe() {}

    protected Describe(Parcel in) {
        bookId = in.readInt();
        commentType = in.readInt();
        describe = in.readString();
        evaluationDimension = in.readInt();
        grade = in.readInt();
        musicId = in.readInt();
        rate = in.readInt();
    }

    /**
     * Rebuilds a Describe from a Parcel through the protected constructor and allocates typed
     * arrays for Android.
     */
    public static final Creator<Describe> CREATOR = new Creator<Describe>() {
        @Override
        public Describe createFromParcel(Parcel in) {
            return new Describe(in);
        }

        @Override
        public Describe[] newArray(int size) {
            return new Describe[size];
        }
    };

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getEvaluationDimension() {
        return evaluationDimension;
    }

    public void setEvaluationDimension(int evaluationDimension) {
        this.evaluationDimension = evaluationDimension;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getMusicId() {
        return musicId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        // 0 because only ints and one string are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookId);
        dest.writeInt(commentType);
        dest.writeString(describe);
        dest.writeInt(evaluationDimension);
        dest.writeInt(grade);
        dest.writeInt(musicId);
        dest.writeInt(rate);
    }
}

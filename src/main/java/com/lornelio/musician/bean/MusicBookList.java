/*
 * A book entry that can cross Activity boundaries as a Parcelable. writeToParcel writes the five
 * fields, the Parcel constructor reads them back, and CREATOR links the two for the platform.
 */
package com.lornelio.musician.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 曲谱书籍（练琴页书籍列表），点击后以 "bookinfo" 传给书籍详情页
 */
public class MusicBookList implements Parcelable {

    private int id;
    private String name;
    private String subtitle;
    private String pictrue;
    private int type;

    /**
     * No-arg constructor for building an instance field by field through the setters.
     */
    public MusicBookList() {

    }

    /**
     * Reads must follow writeToParcel's order exactly: int, three strings, int. Adding or
     * reordering a field means changing both places, or every later value lands in the wrong
     * field.
     */
    protected MusicBookList(Parcel in) {
        id = in.readInt();
        name = in.readString();
        subtitle = in.readString();
        pictrue = in.readString();
        type = in.readInt();
    }

    /**
     * The platform finds this static field by name to rebuild single instances and arrays when
     * unparceling.
     */
    public static final Creator<MusicBookList> CREATOR = new Creator<MusicBookList>() {
        @Override
        public MusicBookList createFromParcel(Parcel in) {
            return new MusicBookList(in);
        }

        @Override
        public MusicBookList[] newArray(int size) {
            return new MusicBookList[size];
        }
    };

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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPictrue() {
        return pictrue;
    }

    public void setPictrue(String pictrue) {
        this.pictrue = pictrue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(pictrue);
        dest.writeInt(type);
    }
}

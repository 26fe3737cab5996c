/*
 * Holds a book entry's ints, strings and double (ids, names, several path strings, a collection
 * flag, presentation mode, sort order, book type, grade and price) behind getters and setters. It
 * implements Parcelable so instances can be passed in an Android Parcel. writeToParcel flattens
 * every field in one fixed sequence, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence, so the two methods must always change together.
 * The public no-argument constructor leaves every field at its Java default for filling through
 * setters.
 */
package com.lornelio.musician.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicBook implements Parcelable {
    private int bookId;

    private String bookName;

    private String circlePath;

    private String coverPath;

    private String description;

    private int id;

    /**
     * The constants COLLECTED (1) and NO_COLLECTED (0) at the end of the class give its two named
     * values; the setter accepts any int without checking.
     */
    private int isCollection;

    private String musicMid;

    private String musicName;

    private String musicPdf;

    private String musicRate;

    private String musicXml;

    private String practicePath;

    private int presentationMode;

    private int sort;

    private int bookType;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Declared after its accessors, yet it is the last value written to and read from the Parcel,
     * after price.
     */
    private String grade;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * A double, so it travels through writeDouble and readDouble and takes eight bytes in the
     * Parcel, against four for each int field.
     */
    private double price;

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    private int gradeId;


    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }


    /**
     * Leaves every int at 0, price at 0.0 and every String null; Parcelable itself needs only the
     * Parcel constructor below.
     */
    public MusicBook() {

    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<MusicBook> CREATOR = new Creator<MusicBook>() {
        @Override
        public MusicBook createFromParcel(Parcel in) {
            return new MusicBook(in);
        }

        @Override
        public MusicBook[] newArray(int size) {
            return new MusicBook[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: bookId, four strings, id and isCollection,
     * six strings, three ints ending with bookType, then gradeId, price and grade. Adding or
     * moving a field on only one side shifts every later read onto the wrong bytes.
     */
    protected MusicBook(Parcel in) {
        bookId = in.readInt();
        bookName = in.readString();
        circlePath = in.readString();
        coverPath = in.readString();
        description = in.readString();
        id = in.readInt();
        isCollection = in.readInt();
        musicMid = in.readString();
        musicName = in.readString();
        musicPdf = in.readString();
        musicRate = in.readString();
        musicXml = in.readString();
        practicePath = in.readString();
        presentationMode = in.readInt();
        sort = in.readInt();
        bookType = in.readInt();
        gradeId = in.readInt();
        price = in.readDouble();
        grade = in.readString();
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getCirclePath() {
        return this.circlePath;
    }

    public void setCirclePath(String circlePath) {
        this.circlePath = circlePath;
    }

    public String getCoverPath() {
        return this.coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCollection() {
        return this.isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getMusicMid() {
        return this.musicMid;
    }

    public void setMusicMid(String musicMid) {
        this.musicMid = musicMid;
    }

    public String getMusicName() {
        return this.musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicPdf() {
        return this.musicPdf;
    }

    public void setMusicPdf(String musicPdf) {
        this.musicPdf = musicPdf;
    }

    public String getMusicRate() {
        return this.musicRate;
    }

    public void setMusicRate(String musicRate) {
        this.musicRate = musicRate;
    }

    public String getMusicXml() {
        return this.musicXml;
    }

    public void setMusicXml(String musicXml) {
        this.musicXml = musicXml;
    }

    public String getPracticePath() {
        return this.practicePath;
    }

    public void setPracticePath(String practicePath) {
        this.practicePath = practicePath;
    }

    public int getPresentationMode() {
        return this.presentationMode;
    }

    public void setPresentationMode(int presentationMode) {
        this.presentationMode = presentationMode;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns 0 because every field is an int, double or String and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * String fields may be null; writeString records the null and readString gives null back, so
     * unset paths survive the round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bookId);
        dest.writeString(this.bookName);
        dest.writeString(this.circlePath);
        dest.writeString(this.coverPath);
        dest.writeString(this.description);
        dest.writeInt(this.id);
        dest.writeInt(this.isCollection);
        dest.writeString(this.musicMid);
        dest.writeString(this.musicName);
        dest.writeString(this.musicPdf);
        dest.writeString(this.musicRate);
        dest.writeString(this.musicXml);
        dest.writeString(this.practicePath);
        dest.writeInt(this.presentationMode);
        dest.writeInt(this.sort);
        dest.writeInt(this.bookType);
        dest.writeInt(this.gradeId);
        dest.writeDouble(this.price);
        dest.writeString(this.grade);
    }

    /**
     * Named values for isCollection; nothing in this class enforces them.
     */
    public final static int COLLECTED = 1;
    public final static int NO_COLLECTED = 0;

}

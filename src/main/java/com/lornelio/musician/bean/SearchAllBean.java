/*
 * Holds one search result entry as a flat set of string and int fields, and the same type fills
 * both result lists of SearchBean. It can cross Android component boundaries as a Parcelable:
 * writeToParcel writes every field in one fixed order, and CREATOR hands the incoming Parcel to
 * the protected constructor, which reads them back in that same order. Any added field has to be
 * written and read at the same position in both sequences, or every field after it comes back
 * wrong.
 */
package com.lornelio.musician.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchAllBean implements Parcelable {


    /**
     * Marker values for the isCollection field; nothing inside this class reads them, so the
     * meaning of that field depends on callers comparing against these two constants.
     */
    public static final int COLLECTED = 1;
    public static final int NO_COLLECTED = 0;

    private int bookId;
    private String bookName;
    private String circlePath;
    private String coverPath;
    private String description;
    /**
     * The setter accepts any int, not only COLLECTED or NO_COLLECTED, and the value crosses the
     * parcel unchanged.
     */
    private int isCollection;
    private String musicMid;
    private String musicName;
    private String musicPdf;
    private String musicRate;
    private String musicXml;
    private String practicePath;
    private int presentationMode;
    private int id;
    private int isValid;
    private String name;
    private int number;
    private String pictrue;
    private String press;
    private int sort;
    private String subtitle;
    private String tag;
    private String text;
    private int type;
    /**
     * bookType and musicSvg are the last two values in both parcel sequences; keeping them at the
     * end means every earlier field keeps its position.
     */
    private int bookType;
private String musicSvg;

    public String getMusicSvg() {
        return musicSvg;
    }

    public void setMusicSvg(String musicSvg) {
        this.musicSvg = musicSvg;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    /**
     * Leaves every int at 0 and every String at null. Parcel.writeString accepts null and
     * readString returns it as null, so an object built here and never filled still round-trips
     * through writeToParcel and the Parcel constructor.
     */
    public SearchAllBean() {

    }

    /**
     * Reads values in exactly the order and types that writeToParcel wrote them. The Parcel
     * carries no field names, so one read out of step shifts every later field; for example,
     * reading a string where bookType's int sits would misalign musicSvg as well.
     */
    protected SearchAllBean(Parcel in) {
        bookId = in.readInt();
        bookName = in.readString();
        circlePath = in.readString();
        coverPath = in.readString();
        description = in.readString();
        isCollection = in.readInt();
        musicMid = in.readString();
        musicName = in.readString();
        musicPdf = in.readString();
        musicRate = in.readString();
        musicXml = in.readString();
        practicePath = in.readString();
        presentationMode = in.readInt();
        id = in.readInt();
        isValid = in.readInt();
        name = in.readString();
        number = in.readInt();
        pictrue = in.readString();
        press = in.readString();
        sort = in.readInt();
        subtitle = in.readString();
        tag = in.readString();
        text = in.readString();
        type = in.readInt();
        bookType = in.readInt();
        musicSvg = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public, static and final under that name.
     */
    public static final Creator<SearchAllBean> CREATOR = new Creator<SearchAllBean>() {
        @Override
        public SearchAllBean createFromParcel(Parcel in) {
            return new SearchAllBean(in);
        }

        @Override
        public SearchAllBean[] newArray(int size) {
            // Returns an array of nulls; its slots are filled by calling createFromParcel once per
            // element.
            return new SearchAllBean[size];
        }
    };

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
        return circlePath;
    }

    public void setCirclePath(String circlePath) {
        this.circlePath = circlePath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getMusicMid() {
        return musicMid;
    }

    public void setMusicMid(String musicMid) {
        this.musicMid = musicMid;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicPdf() {
        return musicPdf;
    }

    public void setMusicPdf(String musicPdf) {
        this.musicPdf = musicPdf;
    }

    public String getMusicRate() {
        return musicRate;
    }

    public void setMusicRate(String musicRate) {
        this.musicRate = musicRate;
    }

    public String getMusicXml() {
        return musicXml;
    }

    public void setMusicXml(String musicXml) {
        this.musicXml = musicXml;
    }

    public String getPracticePath() {
        return practicePath;
    }

    public void setPracticePath(String practicePath) {
        this.practicePath = practicePath;
    }

    public int getPresentationMode() {
        return presentationMode;
    }

    public void setPresentationMode(int presentationMode) {
        this.presentationMode = presentationMode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPictrue() {
        return pictrue;
    }

    public void setPictrue(String pictrue) {
        this.pictrue = pictrue;
    }

    public String getPress() {
        return press;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor, so the parcel carries no special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookId);
        dest.writeString(bookName);
        dest.writeString(circlePath);
        dest.writeString(coverPath);
        dest.writeString(description);
        dest.writeInt(isCollection);
        dest.writeString(musicMid);
        dest.writeString(musicName);
        dest.writeString(musicPdf);
        dest.writeString(musicRate);
        dest.writeString(musicXml);
        dest.writeString(practicePath);
        dest.writeInt(presentationMode);
        dest.writeInt(id);
        dest.writeInt(isValid);
        dest.writeString(name);
        dest.writeInt(number);
        dest.writeString(pictrue);
        dest.writeString(press);
        dest.writeInt(sort);
        dest.writeString(subtitle);
        dest.writeString(tag);
        dest.writeString(text);
        dest.writeInt(type);
        dest.writeInt(bookType);
        dest.writeString(musicSvg);
    }
}

/*
 * Holds one entry's introduction text, merchandise name, picture string and a list of
 * MusicBaseDetails specifications behind plain getters and setters, with no validation or copying.
 */
package com.lornelio.musician.bean;

import java.util.List;

public class MusicBaseDetail {
    private String introduce;
    private String merchandiseName;
    private String picture;
    /**
     * The setter stores the caller's list reference and the getter hands that same reference back,
     * so changes made through either side are seen by both; it stays null until set.
     */
    private List<MusicBaseDetails> specifications;
    public String getIntroduce() {
        return introduce;
    }
    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
    public String getMerchandiseName() {
        return merchandiseName;
    }
    public void setMerchandiseName(String merchandiseName) {
        this.merchandiseName = merchandiseName;
    }
    public String getPicture() {
        return picture;
    }
    public void setPicture(String picture) {
        this.picture = picture;
    }
    public List<MusicBaseDetails> getSpecifications() {
        return specifications;
    }
    public void setSpecifications(List<MusicBaseDetails> specifications) {
        this.specifications = specifications;
    }

}

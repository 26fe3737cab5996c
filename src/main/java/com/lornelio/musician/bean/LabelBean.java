/*
 * Holds one type description string and is Serializable so it can travel in serialized form.
 */
package com.lornelio.musician.bean;

import java.io.Serializable;

/**
 * 标签实体类
 */

public class LabelBean implements Serializable {
    private String type_desc;

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }
}

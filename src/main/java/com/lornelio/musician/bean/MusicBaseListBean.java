/*
 * Carries a single private string field named value, with no accessors.
 */
package com.lornelio.musician.bean;

public class MusicBaseListBean {
    private String value;
}

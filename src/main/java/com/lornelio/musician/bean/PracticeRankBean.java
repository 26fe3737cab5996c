/*
 * Holds one public name string and no methods.
 */
package com.lornelio.musician.bean;

public class PracticeRankBean {
    public String name;

}

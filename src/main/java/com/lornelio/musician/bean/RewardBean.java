/*
 * Three public strings for name, score and time, all kept as text.
 */
package com.lornelio.musician.bean;

public class RewardBean {
    public String name;
    public String score;
    public String time;
}

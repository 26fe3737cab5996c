/*
 * Holds two int counters, num and trophy, each 0 until set.
 */
package com.lornelio.musician.bean;

public class TrophyInfo {

    private int num;
    private int trophy;
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTrophy() {
        return trophy;
    }

    public void setTrophy(int trophy) {
        this.trophy = trophy;
    }
}

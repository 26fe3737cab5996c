/*
 * Result of a playability check: a playable flag, a next-action string and typeCp.
 */
package com.lornelio.musician.bean;

public class PlayEvaluateCheckResult {

    public static final String NEXT_ACTION_BUY = "go_buy_member";
    public static final String NEXT_ACTION_ACTIVATE = "go_activate";
    public static final String NEXT_ACTION_EMPTY = "";
    /**
     * A new instance starts not playable, with nextAction set to NEXT_ACTION_BUY.
     */
    public boolean isPlayable = false;
    public String nextAction = NEXT_ACTION_BUY;

    public int typeCp;

    /**
     * Leaves out typeCp.
     */
    @Override
    public String toString() {
        return "PlayEvaluateCheckResult{" +
                "isPlayable=" + isPlayable +
                ", nextAction='" + nextAction + '\'' +
                '}';
    }
}

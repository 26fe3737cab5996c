/*
 * Maps between tempo names and beats-per-minute values, turns grade strings into Chinese grade
 * labels, and buckets an accuracy score into six levels. getSpeed and getSpeedType share the same
 * twelve anchor values. Each anchor is the lowest value of the matching range in
 * getSpeedChangeType, so a name turned into a speed and back returns the same name. Unknown or
 * out-of-range input falls back to Grave and 30, or to the not-graded label.
 */
package com.lornelio.musician.utils;

import android.text.TextUtils;

public class ComparisonUtil {
    /**
     * Expects the tempo name right after the first slash; for example "4/Allegro" gives 109. The
     * name is matched case-sensitively. Input with no slash makes the [1] index throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int getSpeed(String mode){
        String speedType = mode.split("/")[1];
        int speed;
        switch (speedType){
            case "Grave":   speed=30;   break;
            case "Largo":   speed=41;   break;
            case "Lento":   speed=47;   break;
            case "Adagio":   speed=53;   break;
            case "Larghetto":   speed=57;   break;
            case "Andante":   speed=61;   break;
            case "Andantino":   speed=67;   break;
            case "Moderato":   speed=70;   break;
            case "Allegretto":   speed=89;   break;
            case "Allegro":   speed=109;   break;
            case "Presto":   speed=133;   break;
            case "Prestissimo":   speed=185;   break;
            default:   speed=30;   break;
        }
        return speed;
    }
    /**
     * Accepts the strings "1" to "11", with "11" mapped to the performance-level label. Null,
     * empty or any other text gives the not-graded label.
     */
    public static String arabicNumeralsToChineseStr(String arabicNumerals){
        String chineseStr;
        if(TextUtils.isEmpty(arabicNumerals)){
             chineseStr="未考级";
        }else {
            switch (arabicNumerals){
                case "1":   chineseStr="一级";   break;
                case "2":   chineseStr="二级";   break;
                case "3":   chineseStr="三级";   break;
                case "4":   chineseStr="四级";   break;
                case "5":   chineseStr="五级";   break;
                case "6":   chineseStr="六级";   break;
                case "7":   chineseStr="七级";   break;
                case "8":   chineseStr="八级";   break;
                case "9":   chineseStr="九级";   break;
                case "10":   chineseStr="十级";   break;
                case "11":   chineseStr="演奏级";   break;
                default:   chineseStr="未考级";   break;
            }
        }
        return chineseStr;
    }
    /**
     * Each threshold is an exclusive upper bound: 39 gives 0, 40 gives 1, 85 gives 3, and 95 or
     * more gives 5. Negative values land in level 0.
     */
    public static int accuracyToLevel(int accuracy){//0=E:(D-E);1=C:(D-C);2=B-:(C-B-);3=B:(B-B);4=B+:(B-B+);5=A:(A)
        int level;
        if(accuracy<40){
            level=0;
        }else if(accuracy<60){
            level=1;
        }else if(accuracy<80){
            level=2;
        }else if(accuracy<90){
            level=3;
        }else if(accuracy<95){
            level=4;
        }else {
            level=5;
        }
        return level;
    }
    /**
     * The ranges are inclusive and contiguous from 30 to 240; for example, 100 falls in 89..108
     * and gives Allegretto. Anything below 30 or above 240 falls back to Grave.
     */
    public static String getSpeedChangeType(int speed){
        String speedChangeType;
        if(speed >=30&&speed <=40){
            speedChangeType="Grave";
        }else if(speed >=41&&speed <=46){
            speedChangeType="Largo";
        }else if(speed >=47&&speed <=52){
            speedChangeType="Lento";
        }else if(speed >=53&&speed <=56){
            speedChangeType="Adagio";
        }else if(speed >=57&&speed <=60){
            speedChangeType="Larghetto";
        }else if(speed >=61&&speed <=66){
            speedChangeType="Andante";
        }else if(speed >=67&&speed <=69){
            speedChangeType="Andantino";
        }else if(speed >=70&&speed <=88){
            speedChangeType="Moderato";
        }else if(speed >=89&&speed <=108){
            speedChangeType="Allegretto";
        }else if(speed >=109&&speed <=132){
            speedChangeType="Allegro";
        }else if(speed >=133&&speed <=184){
            speedChangeType="Presto";
        }else if(speed >=185&&speed <=240){
            speedChangeType="Prestissimo";
        }else {
            speedChangeType="Grave" ;
        }
        return speedChangeType;
    }
    /**
     * Recognises only the twelve exact anchor values. An in-between value such as 100 gives Grave
     * here, while getSpeedChangeType would give Allegretto.
     */
    public static String getSpeedType(int progress){
        String currentPaceType;
        switch (progress) {
            case 30:
                currentPaceType = "Grave";
                break;
            case 41:
                currentPaceType = "Largo";
                break;
            case 47:
                currentPaceType = "Lento";
                break;
            case 53:
                currentPaceType = "Adagio";
                break;
            case 57:
                currentPaceType = "Larghetto";
                break;
            case 61:
                currentPaceType = "Andante";
                break;
            case 67:
                currentPaceType = "Andantino";
                break;
            case 70:
                currentPaceType = "Moderato";
                break;
            case 89:
                currentPaceType = "Allegretto";
                break;
            case 109:
                currentPaceType = "Allegro";
                break;
            case 133:
                currentPaceType = "Presto";
                break;
            case 185:
                currentPaceType = "Prestissimo";
                break;
            default:
                currentPaceType = "Grave";
                break;
        }
        return currentPaceType;
    }
}

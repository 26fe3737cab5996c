/*
 * Holds one month's practice summary: the query date, total practice seconds, evaluation and file
 * counts, top score, practice days and up-to-standard days, with list and maxDuration kept as raw
 * strings. getDisplayDuration is its only derived value and turns the total seconds into hours and
 * minutes.
 */
package com.lornelio.musician.bean;

/**
 * 月度数据
 */

public class MonthlyData {
    private String createTime; // 查询日期
    private int duration; // 总练习时长，秒
    private int evaluationNum; // 评测总次数
    private int filesNum; // 上传文件总数
    private String list;
    private String maxDuration;
    private int maxScore; // 最高得分

    private int practiceDays; // 练习天数
    private int upStandarDays; // 达标天数

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getEvaluationNum() {
        return evaluationNum;
    }

    public void setEvaluationNum(int evaluationNum) {
        this.evaluationNum = evaluationNum;
    }

    public int getFilesNum() {
        return filesNum;
    }

    public void setFilesNum(int filesNum) {
        this.filesNum = filesNum;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public int getPracticeDays() {
        return practiceDays;
    }

    public void setPracticeDays(int practiceDays) {
        this.practiceDays = practiceDays;
    }

    public int getUpStandarDays() {
        return upStandarDays;
    }

    public void setUpStandarDays(int upStandarDays) {
        this.upStandarDays = upStandarDays;
    }

    /**
     * 月度练习总时长（小时分钟 xx小时xx分钟）
     */
    public String getDisplayDuration() {
        // Whole hours come from duration / 3600 and minutes from what is left divided by 60.
        // Leftover seconds are dropped, and the hour part is left out when it is zero. For example
        // 3725 gives 1 hour and 2 minutes, shown as 1小时2分钟, while 59 gives 0分钟.
        int hours = duration / 3600;
        int minutes = (duration % 3600) / 60;
        String hourText = "";
        if (hours > 0) {
            hourText = hours + "小时";
        }
        return hourText + minutes + "分钟";
    }
}

/*
 * Pairs one TestKjBean under examInfo with a list of TestKjBean in musicList; both start null
 * until set.
 */
package com.lornelio.musician.bean;

import java.util.List;

public class TestStartBean {

    private TestKjBean examInfo;
    private List<TestKjBean> musicList;

    public List<TestKjBean> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<TestKjBean> musicList) {
        this.musicList = musicList;
    }

    public TestKjBean getExamInfo() {
        return examInfo;
    }

    public void setExamInfo(TestKjBean examInfo) {
        this.examInfo = examInfo;
    }


}

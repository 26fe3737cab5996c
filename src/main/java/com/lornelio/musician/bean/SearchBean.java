/*
 * Groups search results into two lists of SearchAllBean, one under bookInfoVO and one under
 * bookMusicVO; either list stays null until its setter runs.
 */
package com.lornelio.musician.bean;

import java.util.List;

public class SearchBean {

    List<SearchAllBean> bookInfoVO;
    List<SearchAllBean> bookMusicVO;

    public List<SearchAllBean> getBookInfoVO() {
        return bookInfoVO;
    }

    public void setBookInfoVO(List<SearchAllBean> bookInfoVO) {
        this.bookInfoVO = bookInfoVO;
    }

    public List<SearchAllBean> getBookMusicVO() {
        return bookMusicVO;
    }

    public void setBookMusicVO(List<SearchAllBean> bookMusicVO) {
        this.bookMusicVO = bookMusicVO;
    }

}

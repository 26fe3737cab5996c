/*
 * Update information: the mandatory flag, title, change text, download URL, package size and
 * version id.
 */
package com.lornelio.musician.bean;

/**
 * 版本更新信息
 * isMandatory: 1 强制更新
 */
public class UpDateBean {

    private int isMandatory;
    public String title;
    public String updateContent;
    private String resourceUrl;
    /** 安装包大小（字节），下载时以响应的 content-length 为准 */
    public long apkSize;
    public String versionId;

    public int getIsMandatory() {
        return isMandatory;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
}

/*
 * Serializable holder for one message: id, title, content, a numeric type, a content type and a
 * creation time kept as text. Because it is Serializable, a whole instance can travel as one
 * Intent or Bundle extra.
 */
package com.lornelio.musician.bean;

import java.io.Serializable;

/**
 * 消息
 * messageType: 1001 系统通知, 2001 服务通知, 2002 积分消息
 * messageContentType: 1 表示只有标题和内容，不需要查看详情
 */
public class MessageBean implements Serializable {

    private int id;
    private String messageTitle;
    private String messageContent;
    /**
     * Compared against the numeric codes listed in the class comment; any other value is stored
     * exactly as given.
     */
    private int messageType;
    private int messageContentType;
    /**
     * Kept as the server's string and never parsed here.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageContentType() {
        return messageContentType;
    }

    public void setMessageContentType(int messageContentType) {
        this.messageContentType = messageContentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

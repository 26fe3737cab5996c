/*
 * Holds a message count for one message type; messageType is compared with the three constants for
 * system, customer-service and reward messages.
 */
package com.lornelio.musician.bean;

public class MsgCountBean {
    /**
     * 1001 站内消息
     * 2001 客服信息
     * 2002 打赏信息
     */
    public static final int TYPE_SYS = 1001;
    public static final int TYPE_SERVICE = 2001;
    public static final int TYPE_REWARD = 2002;

    private int count;
    private int messageType;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}

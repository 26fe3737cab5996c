/*
 * Holds a Bluetooth network-setup reply: the command name in a, a numeric status code and a nested
 * BlueData payload.
 */
package com.lornelio.musician.devices.Bean;

/**
 * 蓝牙配网结果
 * {"a":"setap","status":4,"data":{"device":{"data":{"deviceId":"..."}}}}
 */
public class BlueLjResult {

    private String a;  //指令
    private int status; //4成功 5路由器或密码错误 6路由器错误 7缺货 8用户验证失败 10无法连接服务器
    private BlueData data;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BlueData getData() {
        return data;
    }

    public void setData(BlueData data) {
        this.data = data;
    }
}

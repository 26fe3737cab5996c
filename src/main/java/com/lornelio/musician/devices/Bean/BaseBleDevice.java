/*
 * Plain holder that pairs a scanned FastBle BleDevice with values the app attaches to it: a
 * display name, a device-type code, an id, Wi-Fi credentials, a list of string data and a
 * selection flag. Every member is a getter or setter with no checks, so each field stays null, 0
 * or false until it is set.
 */
package com.lornelio.musician.devices.Bean;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public class BaseBleDevice{
    private String a;  //指令
    private String name;
    private int deviceBelong; //设备类型
    private String tokenId;  //设备id
    private String ssid;
    private String pass;  //wifi密码
    private List<String> data;  //数据
    /**
     * Read through isClick() and written through setClick(); it is false for a new instance.
     */
    private boolean isClick;
    /**
     * The FastBle scan result, stored by reference as given and null until setBleDevice is called.
     */
    private BleDevice bleDevice;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDeviceBelong() {
        return deviceBelong;
    }

    public void setDeviceBelong(int deviceBelong) {
        this.deviceBelong = deviceBelong;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public List<String> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up here.
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}

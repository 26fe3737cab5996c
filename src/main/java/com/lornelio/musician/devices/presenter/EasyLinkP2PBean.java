/*
 * Plain data holder for a JSON object: twelve string properties and one integer, each with a
 * getter and setter that only copy the value. Gson maps JSON keys to field names exactly, case
 * included, so renaming a field changes which key it reads.
 */
package com.lornelio.musician.devices.presenter;

import com.google.gson.annotations.SerializedName;

public class EasyLinkP2PBean {

    private String FW;
    private String HD;
    private String PO;
    private String RF;
    private String MAC;
    private String OS;
    private String MD;
    private String MF;
    /**
     * This JSON key contains a space and so cannot be a Java identifier. The annotation binds it
     * to the field below, and the field's own name plays no part in parsing.
     */
    @SerializedName("wlan unconfigured")
    private String _$WlanUnconfigured43;
    private String FTC;
    /**
     * If the key is absent, Gson leaves this at 0 and leaves the string fields null.
     */
    private int PORT;
    private String ExtraData;
    private String IP;

    public String getFW() {
        return FW;
    }

    public void setFW(String FW) {
        this.FW = FW;
    }

    public String getHD() {
        return HD;
    }

    public void setHD(String HD) {
        this.HD = HD;
    }

    public String getPO() {
        return PO;
    }

    public void setPO(String PO) {
        this.PO = PO;
    }

    public String getRF() {
        return RF;
    }

    public void setRF(String RF) {
        this.RF = RF;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public String getMD() {
        return MD;
    }

    public void setMD(String MD) {
        this.MD = MD;
    }

    public String getMF() {
        return MF;
    }

    public void setMF(String MF) {
        this.MF = MF;
    }

    public String get_$WlanUnconfigured43() {
        return _$WlanUnconfigured43;
    }

    public void set_$WlanUnconfigured43(String _$WlanUnconfigured43) {
        this._$WlanUnconfigured43 = _$WlanUnconfigured43;
    }

    public String getFTC() {
        return FTC;
    }

    public void setFTC(String FTC) {
        this.FTC = FTC;
    }

    public int getPORT() {
        return PORT;
    }

    public void setPORT(int PORT) {
        this.PORT = PORT;
    }

    public String getExtraData() {
        return ExtraData;
    }

    public void setExtraData(String ExtraData) {
        this.ExtraData = ExtraData;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }
}

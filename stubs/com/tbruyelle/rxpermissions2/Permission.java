/*
 * Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2:rxpermissions:0.9.5), which no reachable registry
 * serves. Holds only the member the app reads: whether the permission is granted.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}

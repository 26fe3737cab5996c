/*
 * Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2:rxpermissions:0.9.5), which no reachable registry
 * serves. Holds only the members the app calls: the permission name and whether it is granted.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}

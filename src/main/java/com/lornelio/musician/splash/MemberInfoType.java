/*
 * Plain data holder pairing a membership level code with its list of MemberInfo entries; setList
 * stores the given list reference as is.
 */
package com.lornelio.musician.splash;

import java.util.List;

/**
 * /api/user/infov2 的 membersInfo：会员等级 type 及会员权益列表
 */
public class MemberInfoType {

    private int type;
    private List<MemberInfo> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MemberInfo> getList() {
        return list;
    }

    public void setList(List<MemberInfo> list) {
        this.list = list;
    }
}

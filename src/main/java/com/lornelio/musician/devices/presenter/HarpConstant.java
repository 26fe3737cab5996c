/*
 * Holds the server base address and the relative endpoint paths for payment, campus, points,
 * ranking, address and role requests, plus two key strings, HOME_JG_ID and HOME_JG_NAME, whose
 * values equal their names.
 */
package com.lornelio.musician.devices.presenter;

public interface HarpConstant {

    /**
     * The endpoint paths below have no leading slash and the base ends in one, so plain
     * concatenation forms a full request address.
     */
    String BASE_URL = "http://newapp.example/app/";

    /**
     * 支付宝支付成功
     */
    String ALI_PAY_SUCCESS = "payment/alipayAndChangeStatus";
    /**
     * 微信支付成功
     */
    String WEIXIN_PAY_SUCCESS = "payment/isWeiXinSuccessfulOrNot";

    /**
     * ENJOY 机构id
     */
    String HOME_JG_ID = "HOME_JG_ID";
    /**
     * ENJOY 机构Name
     */
    String HOME_JG_NAME = "HOME_JG_NAME";

    /**
     * enjoy主页 删除课程回播
     */
    String ENJOY_MAIN_DELETE_AUDIO = "qinhang/deleteAudio";

    /**
     * harp 获取校区
     */
    String HARP_GET_CAMPUS_LIST = "qinhang/getCampusList";
    /**
     * harp 获取校区设备
     */
    String HARP_GET_CAMPUS_DEVICE_LIST = "qinhang/getCampusHardwareList";

    //积分接口
    //积分信息
    String INTEGRAL_INFO = "integral/getIntegralInfo";
    //查询演奏排名列表信息
    String PRACTICE_RANKING_LIST = "integral/practiceRanking";
    //查询用户是否有转运和分享奖励
    String INDEX_GET_STATUS_TURN = "integral/GetStatusTurn";
    //接收分享成功码
    String INDEX_RECOMMEND_REWARD = "integral/recommendReward";

    /**
     * 获取省份
     */
    String ADDRESS_PROVINCE_URL="redis/getProvince";
    /**
     * 获取城市
     */
    String ADDRESS_CITY_URL="redis/getCity";
    /**
     * 获取城市地区
     */
    String ADDRESS_AREA_URL="redis/getArea";
    /**
     * 根据手机号码获取用户角色以及可调整方式
     */
    String USERS_ROLE_FUNCTIONS = "roleAndFunctions/getHousekeeperAndTuningRoles";
}

package com.quarevik.qggame.bizmodel;

/**
 * Each order task passes exactly one of these as its request tag. UserModel requests use
 * UserRequestType instead.
 */
enum OrderRequestType {
    GET_ORDER_XF, //获取计费点信息
    XF_ORDER_SUBMIT, //提交订单获取验证SMS
    REGET_VERCODE, //重新获取SMS验证码
    ENTER_ORDER, //精确计费点输入验证码
    GET_ORDER_STATUS, //查询支付状态
    GET_ORDER_WFT, //获取威富通订单号
    PAY_SUBMIT, //统一提交订单API
    QUERY_SECOND_PWD, //查询二级密码
    SETTING_SECOND_PWD, //设置二级密码
    MODIFY_SECOND_PWD, //修改二级密码
    QUERY_HB, //查询红包信息
    QUERY_HB_HISTORY, //查询红包历史记录
    SUBMIT_HB, //提交红包
    GET_HB_PT_RATE, //查询平台币和平台红包折算比例
    SHOW_MONEY //查询余额
}

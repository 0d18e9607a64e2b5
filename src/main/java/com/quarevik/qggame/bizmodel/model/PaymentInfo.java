/*
 * Serializable payment request with order identifiers, amount, game and goods details, payer card
 * fields and the channel choice, plus code constants for payment type, channel and order type.
 */
package com.quarevik.qggame.bizmodel.model;

import java.io.Serializable;

public class PaymentInfo implements Serializable {
    public static final int PAY_TYPE_PT = 0;
    public static final int PAY_TYPE_GAME = 1;
    public static final String PAY_PT_TYPE_PT = "0";
    public static final String PAY_PT_TYPE_LC = "1";
    /**
     * Some of these string codes share a value: PAY_CHANNEL_ZFB and ORDER_TYPE_ZFB are both "A",
     * and PAY_CHANNEL_XF and ORDER_TYPE_XF are both "X", so an equality check cannot tell which
     * constant was used.
     */
    public static final String PAY_CHANNEL_ZFB = "A";
    public static final String PAY_CAHNNEL_LC = "W";
    public static final String PAY_CHANNEL_PT = "P";
    public static final String PAY_CHANNEL_XF = "X";
    public static final String ORDER_TYPE_ZFB = "A";
    public static final String ORDER_TYPE_WFT = "S";
    public static final String ORDER_TYPE_XF = "X";
    /**
     * PYA_CHANNEL_WFT equals ORDER_TYPE_WFT; both are "S".
     */
    public static final String PYA_CHANNEL_WFT = "S";
    public static final String PAY_SUB_CHANNEL_WFT = "SWP";
    public static final String PAY_SUB_CHANNEL_XFB = "XFB";
    public static final int CHANNEL_YL_ID = 1;
    public static final int CHANNEL_KJ_ID = 2;
    public static final int CHANNEL_XF_ID = 5;
    public static final int CHANNEL_WFT_ID = 8;
    public static final int ORDER_WAY_PC = 0;
    public static final int ORDER_WAY_MOBILE = 1;

    public static final String CARD_TYPE_SFZ = "0";

    public String phone;
    public String orderId;
    public String cpOrderId;
    public String body;
    /**
     * payMoney is a float, so a value such as 0.1 is held only approximately.
     */
    public float payMoney;
    public String gameId;
    public String gameName;
    public String gameBigId;
    public String gameBigName;
    public String gameUserId;
    public String gameUserName;
    public String goodsName;
    public String goodsDescription;
    public String secondPassword;
    public String goodsId;
    public String payPTWay;
    public String payChannel;
    public String userName;
    public int payChannelType;
    public int isPC;
    public int payType;
    public String bNum;
    public String cNum;
    public String bName;
    public String cUserName;
    public String cardType;
    public String channelSub;
    public String device_info;
}

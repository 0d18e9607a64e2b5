/*
 * Account profile that combines balances, bank card details, identity checks, token data and
 * paging values; money amounts such as bonus, money, remain and frozen are strings.
 */
package com.quarevik.qggame.bizmodel.model;

public class WXUserInfo {

    public String inviteSiteName;//邀请站点名称
    public String mobile;
    public String bonus;
    public String earningAll;
    public String money;
    public String userName;
    public String email;
    public String access_token;
    /**
     * expires_in is a long paired with access_token and refresh_token; this class fixes no unit
     * for it.
     */
    public long expires_in;
    public String bank;
    public String bankCode;
    public String remain;
    public int discountSwitch;
    public String income;
    public String photoPassed;
    public String groupId;
    public long userId;
    public String bankIcon;
    public String frozen;//冻结
    public String bankUserName;//银行用户名
    public String updateTime;
    /**
     * pageNum and pageSize are ints, while total is a string.
     */
    public int pageNum;
    public String total;
    public String refresh_token;
    public String inviteCode;
    public String bankZone;
    public String registerTime;
    public String bankId;
    public String idcardPassed;
    public int pageSize;
    public String sex;
    public String realName;
    public int resCode;

    public String referUserId;
    public String siteName;
    public int userType;
    public String totalExt;
    public String idtype;
    public String idTypeList;
    public String bankNo;
    public String isEffect;
    public String idno;
    public int isO2oUser;
    public long paymentUserId;
    public String corpus;
}

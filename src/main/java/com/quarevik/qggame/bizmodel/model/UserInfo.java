/*
 * Profile of a logged-in user: credentials and token, nested bank binding, login history,
 * balances, level counters and binding flags.
 */
package com.quarevik.qggame.bizmodel.model;

public class UserInfo {

    public String userName;
    public String password;
    public String token;
    /**
     * Null unless assigned; bindBank is a separate flag, and nothing here keeps the two in step.
     */
    public BindBankInfo bindBankInfo;
    public String bbsData;
    public int lastLoginGameId;
    public String lastLoginIp;
    public int lastLoginServerNo;
    public String lastLoginTime;
    public int loginSum;
    public double redBags;
    public String newestServerNo;
    public int userPoint;
    public int userGrowupValue;
    public int nextLevelUpValue;
    public int userVipLevel;
    public int userPlatCoin;
    public int userPlatCoinWX;
    public boolean bindBank;
    public boolean hasSetSecondPwd;
    public boolean bindEmail;
    public boolean bindPhone;
    public boolean bindQuestion;
}

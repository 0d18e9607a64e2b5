/*
 * Holds the bank card details bound to a user as four strings.
 */
package com.quarevik.qggame.bizmodel.model;

public class BindBankInfo {
    public String bankCardName;
    public String bankCardNum;
    public String bankCardUserName;
    public String bankCardIdCard;
}

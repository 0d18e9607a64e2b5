/*
 * Record of a bank, a name, two card ids and a phone; the no-argument constructor leaves every
 * field null, and the five-argument one assigns them in the order bank, userName, uCardId,
 * bCardId, phone.
 */
package com.quarevik.qggame.bizmodel.model;

public class XFBUser {
    public String bank;
    public String userName;
    public String uCardId;
    public String bCardId;
    public String phone;

    public XFBUser() {
    }

    public XFBUser(String bank, String userName, String uCardId, String bCardId, String phone) {
        this.bank = bank;
        this.userName = userName;
        this.uCardId = uCardId;
        this.bCardId = bCardId;
        this.phone = phone;
    }
}

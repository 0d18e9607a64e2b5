/*
 * Billing stand-in for the SwiftPass pay SDK's payment request (the SDK can't be had). It holds
 * what the app sets; the stand-in PayPlugin never charges anything.
 */
package com.switfpass.pay.bean;

public class RequestMsg {

    private int money;
    private String tokenId;
    private String outTradeNo;
    private String tradeType;

    public void setMoney(int money) {
        this.money = money;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}

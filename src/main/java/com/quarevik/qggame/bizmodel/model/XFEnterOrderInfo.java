/*
 * Order reply with amount, merchant ids, result code and message, status, trade number, time and
 * currency, all as strings.
 */
package com.quarevik.qggame.bizmodel.model;

public class XFEnterOrderInfo {

    public String amount;
    public String merchantId;
    public String merchantNo;
    public String resCode;
    public String resMessage;
    public String status;
    public String tradeNo;
    public String tradeTime;
    public String transCur;

}
